/*
 * Robolectric tests for saving a sound from a long-pressed list row. saveFromRow calls the list's
 * long-click listener directly with a freshly made row view, then picks an entry in the dialog it
 * opened. Entries map to FOLDERS in order: 0 ringtones, 1 notifications, 2 alarms. The tests
 * compare the written file with the raw resource, check the permission request and the toasts, and
 * feed permission answers into onRequestPermissionsResult.
 */
package com.valdelia.babyanimalsounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.ListView;

import com.valdelia.babyanimalsounds.mg.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Long-pressing a row to save its sound, and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class SaveSoundTest
{
  static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

  /** Long-presses a row and answers the save dialog with the given entry. */
  static AlertDialog saveFromRow(AnimalActivity activity, int row, int entry)
  {
    ListView list = activity.listView;
    // getView with a null convert view builds a new row, so no layout pass is needed; the listener
    // must return true to consume the press.
    assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(dialog).clickOnItem(entry);
    return dialog;
  }

  static File saved(String folder, String name)
  {
    // Builds the same path SoundOptionsClickListener writes to: the public folder plus name.wav.
    return new File(Environment.getExternalStoragePublicDirectory(folder), name);
  }

  @Test
  public void grantedSaveCopiesTheRawSound() throws Exception
  {
    // Granting the permission before start lets the activity see it as already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
    AnimalActivity activity = Launch.start();
    // Row 0 and entry 1 save the cat into the notifications folder.
    AlertDialog dialog = saveFromRow(activity, 0, 1);
    // The dialog title is the row's animal name.
    assertEquals("cat", shadowOf(dialog).getTitle().toString());
    File file = saved(Environment.DIRECTORY_NOTIFICATIONS, "cat.wav");
    try (InputStream raw = activity.getResources().openRawResource(R.raw.cat)) {
      // The copy must match the raw resource byte for byte.
      assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
    }
    assertEquals(activity.getString(R.string.saved, "cat", Environment.DIRECTORY_NOTIFICATIONS), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutPermissionItAsksAndWritesNothing() throws Exception
  {
    AnimalActivity activity = Launch.start();
    // Row 1 and entry 0 try to save the bee into ringtones, without the permission.
    saveFromRow(activity, 1, 0);
    // The long press itself requested write access to external storage.
    assertArrayEquals(new String[] { PERMISSION }, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    assertFalse(saved(Environment.DIRECTORY_RINGTONES, "bee.wav").exists());
    assertEquals(activity.getString(R.string.save_alert), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void blankRowWritesNothing() throws Exception
  {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
    AnimalActivity activity = Launch.start();
    // Row 27 is the blank row and entry 2 is alarms; there is no raw resource, so save returns
    // false before any file is written.
    AlertDialog dialog = saveFromRow(activity, 27, 2);
    assertEquals("", shadowOf(dialog).getTitle().toString());
    assertFalse(saved(Environment.DIRECTORY_ALARMS, ".wav").exists());
    assertEquals(activity.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void permissionAnswerSetsFlagOrWarns() throws Exception
  {
    AnimalActivity activity = Launch.start();
    // Request code 1 with result 0, PERMISSION_GRANTED, sets the flag.
    activity.onRequestPermissionsResult(1, new String[] { PERMISSION }, new int[] { 0 });
    assertTrue(activity.storagePermissionGranted);

    // Result -1, PERMISSION_DENIED, clears the flag and shows the save alert toast.
    activity.onRequestPermissionsResult(1, new String[] { PERMISSION }, new int[] { -1 });
    assertFalse(activity.storagePermissionGranted);
    assertEquals(activity.getString(R.string.save_alert), ShadowToast.getTextOfLatestToast());

    ShadowToast.reset();
    // When the system says a rationale should be shown, a denial shows no toast.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
    activity.onRequestPermissionsResult(1, new String[] { PERMISSION }, new int[] { -1 });
    assertEquals(0, ShadowToast.shownToastCount());
  }
}
