/*
 * Handles the rate dialog's later button by storing rate type 0, the same value getRateType gives
 * when nothing was saved, and then finishing the activity.
 */
package com.valdelia.babyanimalsounds;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener
{
	final AnimalActivity activity;
	RateLaterListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
  @Override
  public void onClick(DialogInterface dialog, int id)
  {
    this.activity.saveRateType(0);
    this.activity.finish();
  }
}
