// Stand-in for the ad service's request builder (ads are not rebuilt).
package com.google.android.gms.ads;

public final class f
{
  public d_2 a()
  {
    return new d_2();
  }
}
