// Stand-in for the ad service's interstitial ad (ads are not rebuilt). A request loads it at once;
// showing it closes it at once, which unloads it and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
  public String adUnitId;
  public boolean loaded;
  public int shown;
  private AdListener listener;

  public InterstitialAd(Context context)
  {
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener)
  {
    this.listener = listener;
  }

  public void loadAd(AdRequest request)
  {
    // Loads at once and ignores the request, with no loading callback.
    this.loaded = true;
  }

  /** Whether an ad is loaded and can be shown. */
  public boolean isLoaded()
  {
    return this.loaded;
  }

  public void show()
  {
    if (this.loaded)
    {
      this.shown++;
      this.loaded = false;
      if (this.listener != null) {
        // Closes synchronously inside show, unlike the real ad, which closes when dismissed.
        this.listener.onAdClosed();
      }
    }
  }
}
