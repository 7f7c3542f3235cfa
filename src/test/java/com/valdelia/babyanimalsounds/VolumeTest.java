/*
 * Robolectric tests for the volume controls of the picture view. At start the seek bar mirrors the
 * music stream's maximum and current volume. Changing the bar's progress sets the stream and the
 * speaker icon, a stream already at 0 starts muted, and touches on the speaker image toggle the
 * bar. tap sends a down event and an up event at the same time and point, so the toggle test also
 * shows that only the down event flips the bar.
 */
package com.valdelia.babyanimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valdelia.babyanimalsounds.mg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The volume seek bar and the speaker image of the picture view. */
@RunWith(RobolectricTestRunner.class)
public class VolumeTest
{
  static int speakerIcon(AnimalActivity activity)
  {
    // Compares the speaker icon by the resource it was loaded from.
    return shadowOf(activity.volumeImage.getDrawable()).getCreatedFromResId();
  }

  static void tap(View view)
  {
    long now = SystemClock.uptimeMillis();
    // The arguments are down time, event time, action, x, y and meta state.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
  }

  @Test
  public void seekBarSetsMusicVolumeAndSpeakerIcon() throws Exception
  {
    AnimalActivity activity = Launch.start();
    AudioManager audio = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
    // The bar's range is the music stream's full range, and its start position is the current
    // volume.
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), activity.volumeSeekBar.getMax());
    assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), activity.volumeSeekBar.getProgress());

    // setProgress triggers onProgressChanged even though the change did not come from the user.
    activity.volumeSeekBar.setProgress(0);
    assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(R.drawable.ic_action_volume_muted, speakerIcon(activity));
    assertTrue(activity.muted);

    activity.volumeSeekBar.setProgress(4);
    assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(R.drawable.ic_action_volume_on, speakerIcon(activity));
    assertFalse(activity.muted);
  }

  @Test
  public void silentDeviceStartsMuted() throws Exception
  {
    ((AudioManager)RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    // The stream was set to 0 before start, so the activity starts muted and shows the muted icon.
    AnimalActivity activity = Launch.start();
    assertTrue(activity.muted);
    assertEquals(R.drawable.ic_action_volume_muted, speakerIcon(activity));
  }

  @Test
  public void touchingSpeakerShowsAndHidesSeekBar() throws Exception
  {
    AnimalActivity activity = Launch.start();
    // After start the pager view is shown, with the seek bar left INVISIBLE.
    assertEquals(View.INVISIBLE, activity.volumeSeekBar.getVisibility());
    tap(activity.volumeImage);
    assertEquals(View.VISIBLE, activity.volumeSeekBar.getVisibility());
    tap(activity.volumeImage);
    assertEquals(View.INVISIBLE, activity.volumeSeekBar.getVisibility());
  }
}
