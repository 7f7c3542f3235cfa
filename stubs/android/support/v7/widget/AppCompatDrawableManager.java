// Stand-in for the support library's drawable manager (the real one needs the library's own
// resources); it hands on to support-compat's ContextCompat.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class AppCompatDrawableManager
{
  private static final AppCompatDrawableManager instance = new AppCompatDrawableManager();

  public static AppCompatDrawableManager get()
  {
    return instance;
  }

  public Drawable getDrawable(Context context, int id)
  {
    // Unlike the library, applies no tinting and no vector-drawable compat loading.
    return ContextCompat.getDrawable(context, id);
  }
}
