/*
 * Resolves a ColorStateList for a resource id, and a Drawable through AppCompatDrawableManager. On
 * API 23 and up, a() passes the id straight to Context.getColorStateList. Below that, it asks a
 * per-Context cache first, then inflates the XML with the context's theme and stores the result
 * with the Configuration in effect. When inflation gives null it falls back to ContextCompat. A
 * cached entry is served only while the current Configuration equals the stored one, and it is
 * removed otherwise.
 */
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b
{
  /**
   * Holds one TypedValue per thread, reused by isColorInt so each lookup allocates nothing.
   */
  private static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
  /**
   * Weak keys let a Context's cache go once nothing else holds that Context. Reads and writes lock
   * on CACHE_LOCK.
   */
  private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> COLOR_STATE_CACHES = new WeakHashMap<>(0);
  private static final Object CACHE_LOCK = new Object();
  
  /**
   * Returns the list for paramInt. Example below API 23: the first call misses the cache, inflates
   * the XML and caches it. A second call with the same Context and Configuration returns that same
   * stored object. After the Configuration changes, the lookup drops the stale entry and the list
   * is inflated again.
   */
  public static ColorStateList a(Context paramContext, int paramInt)
  {
    ColorStateList localColorStateList;
    // From API 23 the framework method exists and resolves themed lists itself, so the cache below
    // is not touched at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      localColorStateList = paramContext.getColorStateList(paramInt);
    }
    else
    {
      localColorStateList = getCachedColorStateList(paramContext, paramInt);
      if (localColorStateList == null)
      {
        // Reached only on a cache miss; null here means the id is a plain color value or the XML
        // failed to parse.
        localColorStateList = inflateColorStateList(paramContext, paramInt);
        if (localColorStateList != null) {
          addToCache(paramContext, paramInt, localColorStateList);
        } else {
          // Results of this fallback are not cached, so a plain color id repeats the value check
          // and this call every time.
          localColorStateList = ContextCompat.getColorStateList(paramContext, paramInt);
        }
      }
    }
    return localColorStateList;
  }
  
  /**
   * Creates the thread's TypedValue on first use and stores it, so later calls on the same thread
   * reuse one object that each lookup overwrites.
   */
  private static TypedValue getTypedValue()
  {
    TypedValue localTypedValue = TYPED_VALUE.get();
    if (localTypedValue == null)
    {
      localTypedValue = new TypedValue();
      TYPED_VALUE.set(localTypedValue);
    }
    return localTypedValue;
  }
  
  /**
   * Files the list under paramInt in the Context's SparseArray, creating and registering that
   * array the first time the Context is seen. The Configuration captured here is what
   * getCachedColorStateList later compares against.
   */
  private static void addToCache(Context paramContext, int paramInt, ColorStateList paramColorStateList)
  {
    synchronized (CACHE_LOCK)
    {
      SparseArray<ColorStateListCacheEntry> localSparseArray = COLOR_STATE_CACHES.get(paramContext);
      if (localSparseArray == null)
      {
        localSparseArray = new SparseArray<>();
        COLOR_STATE_CACHES.put(paramContext, localSparseArray);
      }
      localSparseArray.append(paramInt, new ColorStateListCacheEntry(paramColorStateList, paramContext.getResources().getConfiguration()));
    }
  }
  
  /**
   * Delegates wholly to the AppCompatDrawableManager singleton; nothing is cached here.
   */
  public static Drawable b(Context paramContext, int paramInt)
  {
    return AppCompatDrawableManager.get().getDrawable(paramContext, paramInt);
  }
  
  /**
   * Returns null for ids that resolve to a plain color, so a() takes the ContextCompat path. It
   * also returns null when createFromXml throws; the exception is logged, not passed up. Passing
   * the theme lets theme attribute references inside the XML resolve.
   */
  private static ColorStateList inflateColorStateList(Context paramContext, int paramInt)
  {
    if (isColorInt(paramContext, paramInt))
    {
      return null;
    }
    Resources localResources = paramContext.getResources();
    XmlResourceParser localXmlResourceParser = localResources.getXml(paramInt);
    try
    {
      return ColorStateList.createFromXml(localResources, localXmlResourceParser, paramContext.getTheme());
    }
    catch (Exception localException)
    {
      Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", localException);
    }
    return null;
  }
  
  /**
   * Gives back a list only if one exists for paramInt and was inflated under an equal
   * Configuration. A mismatched entry is removed before null is returned, so the caller's
   * inflate-and-add replaces it. A missing or empty array also gives null.
   */
  private static ColorStateList getCachedColorStateList(Context paramContext, int paramInt)
  {
    synchronized (CACHE_LOCK)
    {
      SparseArray<ColorStateListCacheEntry> localSparseArray = COLOR_STATE_CACHES.get(paramContext);
      if ((localSparseArray != null) && (localSparseArray.size() > 0))
      {
        ColorStateListCacheEntry localEntry = localSparseArray.get(paramInt);
        if (localEntry != null)
        {
          // cached lists are only valid for the configuration they were inflated with
          if (localEntry.configuration.equals(paramContext.getResources().getConfiguration())) {
            return localEntry.value;
          }
          localSparseArray.remove(paramInt);
        }
      }
      return null;
    }
  }
  
  /**
   * resolveRefs is true, so a reference chain is followed to its final value and an alias to a
   * color counts as a color. Example: a resource defined as #FF0000 resolves to an RGB8 color type
   * inside FIRST..LAST, so this returns true.
   */
  private static boolean isColorInt(Context paramContext, int paramInt)
  {
    Resources localResources = paramContext.getResources();
    TypedValue localTypedValue = getTypedValue();
    localResources.getValue(paramInt, localTypedValue, true);
    // true when the resource is a plain color value rather than a state list
    return (localTypedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (localTypedValue.type <= TypedValue.TYPE_LAST_COLOR_INT);
  }
}
