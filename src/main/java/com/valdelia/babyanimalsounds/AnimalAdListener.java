package com.valdelia.babyanimalsounds;

class AnimalAdListener extends com.google.android.gms.ads.a_2
{
	final AnimalActivity activity;
	AnimalAdListener(AnimalActivity activity)
	{
		super();
		this.activity = activity;
	}
	/**
	 * Requests a fresh ad each time this callback fires.
	 */
	@Override
	public void a()
	{
		activity.requestAd();
	}
}
