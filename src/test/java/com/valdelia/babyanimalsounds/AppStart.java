/*
 * A test run used as a launcher: it asserts nothing and prints a short text picture of the screen.
 * The report gives the title, the resource entry names of the six tracked views that are VISIBLE,
 * each page's picture name in imageIds order, the list row count and the title of the switch menu
 * item.
 */
package com.valdelia.babyanimalsounds;

import android.view.View;

import com.valdelia.babyanimalsounds.mg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (see README): launches the app and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
  @Test
  public void start() throws Exception
  {
    AnimalActivity activity = Launch.start();
    StringBuilder screen = new StringBuilder("title: " + activity.getTitle() + "\nshown:");
    // Only VISIBLE counts, so INVISIBLE and GONE views are both left out, for example the seek bar
    // after start.
    for (int id : new int[] { R.id.progressBar, R.id.list, R.id.pager, R.id.volume_image, R.id.seekBar, R.id.adView }) {
      if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
        screen.append(' ').append(activity.getResources().getResourceEntryName(id));
      }
    }
    screen.append("\npages:");
    for (int id : activity.imageIds) {
      screen.append(' ').append(activity.getResources().getResourceEntryName(id));
    }
    // The row count includes the trailing blank row.
    screen.append("\nlist rows: ").append(activity.listView.getAdapter().getCount());
    screen.append("\nmenu item: ").append(activity.optionsMenu.findItem(R.id.action_type).getTitle());
    System.out.println(screen);
  }
}
