// Stand-in for the ad service's interstitial ad (ads are not rebuilt). A request loads it at once;
// showing it closes it at once, which unloads it and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class j
{
  public String adUnitId;
  public boolean loaded;
  public int shown;
  private a_2 listener;

  public j(Context context)
  {
  }

  public void a(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void a(a_2 listener)
  {
    this.listener = listener;
  }

  public void a(d_2 request)
  {
    this.loaded = true;
  }

  /** Whether an ad is loaded and can be shown. */
  public boolean a()
  {
    return this.loaded;
  }

  public void b()
  {
    if (this.loaded)
    {
      this.shown++;
      this.loaded = false;
      if (this.listener != null) {
        this.listener.a();
      }
    }
  }
}
