/*
 * Records the declining rating answer, then closes the activity without opening the store.
 */
package com.valdelia.babyanimalsounds;

import android.content.DialogInterface;

class RateNoListener implements DialogInterface.OnClickListener
{
	final AnimalActivity activity;
	RateNoListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		// Rate type 2 means the person declined; QuitClickListener stops asking.
		this.activity.saveRateType(2);
		this.activity.finish();
	}
}
