/*
 * Reloads the interstitial whenever it is closed by calling requestAd on the owning activity.
 */
package com.valdelia.babyanimalsounds;

import com.google.android.gms.ads.AdListener;

class AnimalAdListener extends AdListener
{
	final AnimalActivity activity;
	AnimalAdListener(AnimalActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void onAdClosed()
	{
		activity.requestAd();
	}
}
