// Stand-in for the ad service's listener base (ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists; the real listener has other callbacks.
 */
public abstract class AdListener
{
  /** Called when a shown ad is closed. */
  public void onAdClosed()
  {
  }
}
