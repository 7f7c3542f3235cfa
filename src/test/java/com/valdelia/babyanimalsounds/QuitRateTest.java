/*
 * Robolectric tests for leaving the app. Back opens the quit dialog. Its confirming button either
 * finishes the activity or, from the second start with no stored choice, opens the rate dialog.
 * The play count persists across starts within one test, so two Launch.start calls are enough to
 * reach the rate dialog. The helpers press a button, idle the looper and return the newest dialog,
 * so each step sees the dialog its click produced. The rate tests check the stored rate type, the
 * store intent, and which store prefix is used depending on the installed packages.
 */
package com.valdelia.babyanimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.valdelia.babyanimalsounds.mg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back, the quit dialog and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class QuitRateTest
{
  static AlertDialog press(AlertDialog dialog, int button)
  {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // If the click opened no new dialog, this is still the previously shown one.
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Presses back and "yes"; gives the dialog showing afterwards. */
  static AlertDialog quit(AnimalActivity activity)
  {
    activity.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The title check confirms that back opened the quit dialog and not some other dialog.
    assertEquals(activity.getString(R.string.quit_title), shadowOf(dialog).getTitle().toString());
    return press(dialog, DialogInterface.BUTTON_POSITIVE);
  }

  /** Starts the app twice, so the second start is past launchThreshold, and quits it. */
  static AnimalActivity secondStartAskingToRate() throws Exception
  {
    Launch.start();
    AnimalActivity activity = Launch.start();
    AlertDialog rate = quit(activity);
    assertEquals(activity.getString(R.string.app_quit_title), shadowOf(rate).getTitle().toString());
    // Not finishing, because the rate dialog replaced quitting.
    assertFalse(activity.isFinishing());
    return activity;
  }

  /**
   * Registers a package with the shadowed package manager, so the activity's checks for installed
   * apps find it.
   */
  static void install(String packageName)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  @Test
  public void firstStartQuitsWithoutAsking() throws Exception
  {
    AnimalActivity activity = Launch.start();
    activity.onBackPressed();
    // The negative button of the quit dialog leaves the activity running.
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    // The first start is below the threshold, so confirming quits directly.
    quit(activity);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void rateYesStoresOneAndOpensStore() throws Exception
  {
    // Every device has the settings app; only the store app makes market: links open.
    install("com.android.settings");
    AnimalActivity activity = secondStartAskingToRate();
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(1, activity.getRateType());
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // Without the store package installed, the web store address is used.
    assertEquals("https://play.google.com/store/apps/details?id=com.valdelia.babyanimalsounds.mg", store.getDataString());
    assertTrue(activity.isFinishing());

    install("com.android.vending");
    AnimalActivity next = Launch.start();
    // With the store package installed, the next start picks the market scheme prefix.
    assertEquals("market://details?id=", next.marketUrl);
    quit(next);
    // Rate type 1 is now stored, so this quit finishes without asking again.
    assertTrue(next.isFinishing());
  }

  @Test
  public void rateNoAndLaterStoreTheirChoice() throws Exception
  {
    AnimalActivity activity = secondStartAskingToRate();
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
    // The neutral button finishes without storing anything, so the rate type stays 0 and the next
    // quit asks again.
    assertEquals(0, activity.getRateType());
    assertTrue(activity.isFinishing());

    activity = Launch.start();
    // That next quit shows the rate dialog again; its negative button stores 2 and starts no
    // activity.
    press(quit(activity), DialogInterface.BUTTON_NEGATIVE);
    assertEquals(2, activity.getRateType());
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
