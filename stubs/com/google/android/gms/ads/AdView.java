// Stand-in for the ad service's banner view (ads are not rebuilt): a blank view that keeps the last
// request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
  public AdRequest request;

  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Loads a banner for the request. */
  public void loadAd(AdRequest request)
  {
    // Only keeps the request; unlike the real view, nothing is fetched or drawn.
    this.request = request;
  }
}
