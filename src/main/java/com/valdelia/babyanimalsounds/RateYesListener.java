/*
 * Handles acceptance in the rate dialog: it saves the choice, opens the store page, then finishes
 * the activity.
 */
package com.valdelia.babyanimalsounds;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateYesListener implements DialogInterface.OnClickListener
{
	final AnimalActivity activity;
	RateYesListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Stores rate type 1 and opens the app's store page.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		this.activity.saveRateType(1);
		// marketUrl ends with a details id= query prefix, so appending packageName completes the
		// store address. The address is either the market scheme or the web page, depending on
		// what the activity chose.
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.marketUrl + this.activity.packageName)));
		this.activity.finish();
	}
}
