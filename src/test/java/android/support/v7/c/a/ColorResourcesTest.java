/*
 * Robolectric tests that call b.a and b.b and compare the results with what the platform itself
 * returns. One test runs at the default SDK; the others force SDK_INT to 22. They then check the
 * default colour, whether repeated calls return the identical object, and what happens after the
 * context's Resources are swapped for another configuration.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Colour state lists and drawables through b. */
@RunWith(RobolectricTestRunner.class)
public class ColorResourcesTest
{
  /**
   * A framework colour resource defined as a state list, in contrast to android.R.color.black,
   * which is used below as a plain colour.
   */
  static final int STATE_LIST = android.R.color.primary_text_light;
  final Context app = RuntimeEnvironment.getApplication();

  /** A context whose resources can be swapped, as a configuration change swaps them. */
  static class SwappableContext extends ContextWrapper
  {
    /**
     * Non-final and package-visible, so a test can assign new Resources partway through and every
     * later getResources call sees them.
     */
    Resources resources;

    SwappableContext(Context base)
    {
      super(base);
      resources = base.getResources();
    }

    @Override
    public Resources getResources()
    {
      return resources;
    }
  }

  @Test
  public void fromApi23TheContextGivesListsAndDrawables()
  {
    assertEquals(app.getColorStateList(STATE_LIST).getDefaultColor(), b.a(app, STATE_LIST).getDefaultColor());
    assertNotNull(b.b(app, android.R.drawable.ic_delete));
  }

  @Test
  public void belowApi23ListsAreInflatedCachedAndDroppedOnConfigurationChange()
  {
    // SDK_INT is a static final field; ReflectionHelpers overwrites it so version checks see 22
    // for the rest of this test.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    SwappableContext context = new SwappableContext(app);
    ColorStateList first = b.a(context, STATE_LIST);
    assertEquals(app.getColorStateList(STATE_LIST).getDefaultColor(), first.getDefaultColor());
    // assertSame demands the very same object, not an equal list, on the second call under an
    // unchanged configuration.
    assertSame(first, b.a(context, STATE_LIST));

    // A copy of the current configuration that differs only in orientation.
    Configuration landscape = new Configuration(app.getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    // createConfigurationContext yields Resources for the landscape configuration, which the
    // swappable context now returns.
    context.resources = app.createConfigurationContext(landscape).getResources();
    ColorStateList second = b.a(context, STATE_LIST);
    // The changed configuration must produce a new list, and that new list must then be returned
    // again on the next call.
    assertNotSame(first, second);
    assertSame(second, b.a(context, STATE_LIST));
  }

  @Test
  public void belowApi23PlainColoursGoToTheFallback()
  {
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    // A plain colour must still come back as a list whose default colour is that colour, here
    // black.
    assertEquals(Color.BLACK, b.a(app, android.R.color.black).getDefaultColor());
  }
}
