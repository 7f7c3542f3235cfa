// Stand-in for the support library's drawable manager under the shrunk name the app calls; it
// hands on to support-compat's ContextCompat.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class aq
{
  private static final aq instance = new aq();

  public static aq a()
  {
    return instance;
  }

  public Drawable a(Context context, int id)
  {
    return ContextCompat.getDrawable(context, id);
  }
}
