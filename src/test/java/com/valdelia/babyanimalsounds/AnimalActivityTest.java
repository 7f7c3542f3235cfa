/*
 * Robolectric tests that start AnimalActivity through Launch and inspect its views, adapters,
 * sound pool and ad objects. Helpers read the resource id an icon's drawable was created from,
 * reach the private interstitialAd field by reflection, and run due tasks on the paused main
 * looper. The tests cover the first start, the loading phase with a held background executor, view
 * switching from the menu, playback toggling in the list with its automatic stop, and playing from
 * a pager page.
 */
package com.valdelia.babyanimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valdelia.babyanimalsounds.mg.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Start, the list, the picture pager, the view switch and the ads. */
@RunWith(RobolectricTestRunner.class)
public class AnimalActivityTest
{
  /**
   * Drawables are compared by the resource they were loaded from, not by object, since each
   * setImageResource creates a new drawable.
   */
  static int iconOf(View view)
  {
    return shadowOf(((ImageView)view.findViewById(R.id.icon2)).getDrawable()).getCreatedFromResId();
  }

  static InterstitialAd interstitial(AnimalActivity activity) throws Exception
  {
    // interstitialAd is private, so it is read by reflection; setAccessible must come before get.
    Field field = AnimalActivity.class.getDeclaredField("interstitialAd");
    field.setAccessible(true);
    return (InterstitialAd)field.get(activity);
  }

  static void idle()
  {
    // Runs tasks already due on the paused main looper; delayed tasks such as the stop runnable
    // stay queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startLoadsSoundsThenShowsPagerAndAds() throws Exception
  {
    AnimalActivity activity = Launch.start();
    // A single start in a fresh test environment counts as play 1.
    assertEquals(1, activity.getPlayCount());
    assertEquals(27, activity.sounds.size());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pager).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    assertEquals(View.GONE, activity.listView.getVisibility());
    // One page per sound: 27 pages for 27 sounds.
    assertEquals(27, ((ViewPager)activity.findViewById(R.id.pager)).getAdapter().getCount());
    // One row more than the 27 sounds: the trailing blank row.
    assertEquals(28, activity.listView.getAdapter().getCount());
    assertTrue(activity.menuEnabled);
    // A non-null request shows the banner was asked to load.
    assertNotNull(((AdView)activity.findViewById(R.id.adView)).request);
    // The interstitial must be set up with the activity's own ad unit id and already be loaded
    // after start.
    assertEquals(activity.adUnitId, interstitial(activity).adUnitId);
    assertTrue(interstitial(activity).isLoaded());
  }

  @Test
  public void progressShowsAndMenuIsIgnoredUntilLoadingEnds() throws Exception
  {
    List<Runnable> background = new ArrayList<>();
    // Background work is collected instead of run, so the activity stays in its loading state.
    ShadowPausedAsyncTask.overrideExecutor(background::add);
    AnimalActivity activity = Launch.build().setup().get();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    // false means the activity did not handle the item while loading, and listMode keeps its
    // starting value 1.
    assertFalse(shadowOf(activity).clickMenuItem(R.id.action_type));
    assertEquals(1, activity.listMode);

    // Running the held task performs initSounds; idle then delivers onPostExecute on the main
    // looper, which shows the pager.
    background.forEach(Runnable::run);
    idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pager).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
  }

  @Test
  public void menuSwitchesViewsAndShowsInterstitial() throws Exception
  {
    AnimalActivity activity = Launch.start();
    shadowOf(activity).clickMenuItem(R.id.action_type);
    assertEquals(0, activity.listMode);
    assertEquals(View.VISIBLE, activity.listView.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
    // The seek bar is GONE in list mode but only INVISIBLE when the pager comes back, as
    // showPagerView leaves it.
    assertEquals(View.GONE, activity.findViewById(R.id.seekBar).getVisibility());
    // The menu icon names the view the next switch goes to: the camera while the list shows, the
    // list while pictures show.
    assertEquals(R.drawable.ic_action_camera, shadowOf(activity.optionsMenu.findItem(R.id.action_type).getIcon()).getCreatedFromResId());
    // Each switch shows one interstitial, so the count reaches 2 after the second switch.
    assertEquals(1, interstitial(activity).shown);
    // The close callback requested the next interstitial.
    assertTrue(interstitial(activity).isLoaded());

    shadowOf(activity).clickMenuItem(R.id.action_type);
    assertEquals(1, activity.listMode);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pager).getVisibility());
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.seekBar).getVisibility());
    assertEquals(R.drawable.ic_action_list, shadowOf(activity.optionsMenu.findItem(R.id.action_type).getIcon()).getCreatedFromResId());
    assertEquals(2, interstitial(activity).shown);
  }

  @Test
  public void rowTapsToggleStopOtherRowsAndAutoStopButBlankRowIsInert() throws Exception
  {
    AnimalActivity activity = Launch.start();
    shadowOf(activity).clickMenuItem(R.id.action_type);
    // Lets the list lay out its rows, so getChildAt returns real row views.
    idle();
    ListView list = activity.listView;
    View cat = list.getChildAt(0);
    View bee = list.getChildAt(1);

    // Row 0 is the cat and row 1 the bee, matching the raw resources checked below.
    list.performItemClick(cat, 0, 0);
    assertTrue(shadowOf(AnimalActivity.soundPool).wasResourcePlayed(R.raw.cat));
    assertEquals(R.drawable.ic_action_pause, iconOf(cat));
    // A second tap on the playing row stops it and restores the play icon.
    list.performItemClick(cat, 0, 0);
    assertEquals(R.drawable.ic_action_play, iconOf(cat));
    assertFalse(activity.isPlaying(0));
    list.performItemClick(cat, 0, 0);
    assertEquals(R.drawable.ic_action_pause, iconOf(cat));

    // Tapping another row stops the cat first, then plays the bee.
    list.performItemClick(bee, 1, 1);
    assertEquals(R.drawable.ic_action_play, iconOf(cat));
    assertFalse(activity.isPlaying(0));
    assertEquals(R.drawable.ic_action_pause, iconOf(bee));
    assertTrue(shadowOf(AnimalActivity.soundPool).wasResourcePlayed(R.raw.bee));

    // Advancing the clock by stopDelayMs runs the posted stop task, which ends the bee's sound.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.stopDelayMs));
    assertEquals(R.drawable.ic_action_play, iconOf(bee));
    assertFalse(activity.isPlaying(1));
    list.performItemClick(bee, 1, 1);
    assertEquals(R.drawable.ic_action_pause, iconOf(bee));

    // The blank row has no sound: it changes nothing.
    list.performItemClick(list.getAdapter().getView(27, null, list), 27, 27);
    // Position 27 equals sounds.size(), so the tap is ignored: the selection stays on row 1 and
    // the bee keeps its pause icon.
    assertEquals(1, activity.selectedPosition);
    assertEquals(R.drawable.ic_action_pause, iconOf(bee));
  }

  @Test
  public void pageTapPlaysItsPicturesSound() throws Exception
  {
    AnimalActivity activity = Launch.start();
    ViewPager pager = (ViewPager)activity.findViewById(R.id.pager);
    // Selecting page 1 and idling makes the pager create and lay out the pages around it.
    pager.setCurrentItem(1);
    idle();
    View page = null;
    // Pages are found by the picture they show rather than by child index, so the test does not
    // rely on child order.
    for (int i = 0; i < pager.getChildCount(); i++) {
      View child = pager.getChildAt(i);
      if (shadowOf(((ImageView)child.findViewById(R.id.image)).getDrawable()).getCreatedFromResId() == R.drawable.bee) {
        page = child;
      }
    }
    page.performClick();
    assertTrue(shadowOf(AnimalActivity.soundPool).wasResourcePlayed(R.raw.bee));
    // Only the tapped page's sound plays, not that of the first page.
    assertFalse(shadowOf(AnimalActivity.soundPool).wasResourcePlayed(R.raw.cat));
    assertEquals(R.drawable.ic_action_pause, iconOf(page));
  }
}
