// Stand-in for the support library's activity helper under the shrunk name the app calls; it hands
// on to support-compat's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;

public final class a_2
{
  /** Whether the app should explain why it asks for the permission. */
  public static boolean a(Activity activity, String permission)
  {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  /** Asks for the permissions; the answer comes to onRequestPermissionsResult with the code. */
  public static void a(Activity activity, String[] permissions, int requestCode)
  {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }
}
