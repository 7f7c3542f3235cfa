/*
 * Handles the quit dialog's confirming button. On an early start, or once a rating choice is
 * stored, the activity finishes; otherwise the rate dialog takes the place of quitting.
 */
package com.valdelia.babyanimalsounds;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener
{
	final AnimalActivity activity;
	QuitClickListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Asks for a rating once the app has been started launchThreshold times and no choice is
	 * stored; otherwise quits.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		// A rate type of 0 means no choice is stored; RateYesListener stores 1 and RateNoListener
		// stores 2.
		if (this.activity.getPlayCount() >= this.activity.launchThreshold && this.activity.getRateType() == 0) {
			this.activity.showRateDialog();
		} else {
			this.activity.finish();
		}
	}
}
