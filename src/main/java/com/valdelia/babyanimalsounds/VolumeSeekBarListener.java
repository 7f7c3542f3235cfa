/*
 * Ties the seek bar to the music stream volume. Every progress change sets STREAM_MUSIC to that
 * value with no flags, updates muted and swaps the speaker icon, whether the change came from the
 * user or from setProgress, since fromUser is ignored.
 */
package com.valdelia.babyanimalsounds;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.valdelia.babyanimalsounds.mg.R;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final AnimalActivity activity;
	VolumeSeekBarListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Sets the music stream to the bar's value and shows the matching speaker icon.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// The bar's maximum equals the stream's maximum volume, so progress maps one to one onto
		// volume steps; for example, progress 4 gives volume 4.
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		activity.muted = progress == 0;
		activity.volumeImage.setImageResource(activity.muted ? R.drawable.ic_action_volume_muted : R.drawable.ic_action_volume_on);
	}
	/**
	 * The tracking callbacks are required by the interface and do nothing.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
