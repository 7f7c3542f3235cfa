/*
 * Runnable wrapper that calls the activity's requestAd, so an interstitial request can be posted
 * or scheduled like any task.
 */
package com.valdelia.babyanimalsounds;

class LoadAdRunnable implements Runnable
{
	final AnimalActivity activity;
	LoadAdRunnable(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Requests a new interstitial.
	 */
	@Override
	public void run()
	{
		activity.requestAd();
	}
}
