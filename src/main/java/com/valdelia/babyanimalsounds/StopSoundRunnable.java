/*
 * Runs after the play delay to end the current sound. It stops the stream in the shared static
 * soundPool, puts the play icon back on the selected row and clears that position's playing flag.
 * It reads playingStreamId, selectedView and selectedPosition when it runs, so it acts on whatever
 * is selected at that moment.
 */
package com.valdelia.babyanimalsounds;

import android.widget.ImageView;

import com.valdelia.babyanimalsounds.mg.R;

/**
 * Posted stopDelayMs after a sound starts: stops it and puts the play icon back.
 */
class StopSoundRunnable implements Runnable
{
	final AnimalActivity activity;
	StopSoundRunnable(AnimalActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		AnimalActivity.soundPool.stop(activity.playingStreamId);
		((ImageView)activity.selectedView.findViewById(R.id.icon2)).setImageResource(R.drawable.ic_action_play);
		activity.setPlaying(activity.selectedPosition, false);
	}
}
