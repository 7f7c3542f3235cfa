// Stand-in for the ad service's ad request (ads are not rebuilt); it carries nothing.
package com.google.android.gms.ads;

public final class d_2
{
  d_2()
  {
  }
}
