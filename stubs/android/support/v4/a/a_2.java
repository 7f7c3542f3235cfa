// Stand-in for the support library's context helper under the shrunk name the app calls; it hands
// on to support-compat's ContextCompat.
package android.support.v4.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

public final class a_2
{
  /** The permission's state: 0 when granted. */
  public static int a(Context context, String permission)
  {
    return ContextCompat.checkSelfPermission(context, permission);
  }

  /** The colour state list of a resource, plain colours included. */
  public static ColorStateList b(Context context, int id)
  {
    return ContextCompat.getColorStateList(context, id);
  }
}
