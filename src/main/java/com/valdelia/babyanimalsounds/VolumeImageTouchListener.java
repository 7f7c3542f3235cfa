/*
 * Toggles the volume seek bar from touches on the speaker image. It acts only on ACTION_DOWN, so a
 * down/up tap flips the bar once, and it returns true for every event, consuming the whole
 * gesture.
 */
package com.valdelia.babyanimalsounds;

import android.view.MotionEvent;
import android.view.View;

class VolumeImageTouchListener implements View.OnTouchListener
{
	final AnimalActivity activity;
	VolumeImageTouchListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Each touch on the speaker image shows the hidden seek bar or hides the shown one.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// INVISIBLE is how showPagerView leaves it.
			activity.volumeSeekBar.setVisibility(activity.volumeSeekBar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
		}
		return true;
	}
}
