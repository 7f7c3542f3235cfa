/*
 * Test helper that resolves the activity class from the package's launch intent instead of naming
 * it, so every test also depends on the manifest's launcher entry. build returns the controller
 * without running the lifecycle, for tests that hold the background executor. start makes
 * background tasks run inline, drives the lifecycle through setup, then idles the main looper so
 * onPostExecute has run.
 */
package com.valdelia.babyanimalsounds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app the way Android does: through the manifest's launcher entry. */
final class Launch
{
  @SuppressWarnings("unchecked")
  static ActivityController<AnimalActivity> build() throws ClassNotFoundException
  {
    Context app = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no launcher activity is declared, which would
    // make the next line throw.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The cast to Class<AnimalActivity> is unchecked, hence the suppression above.
    return Robolectric.buildActivity((Class<AnimalActivity>)Class.forName(intent.getComponent().getClassName()), intent);
  }

  /** Starts the app and lets its background load finish. */
  static AnimalActivity start() throws ClassNotFoundException
  {
    // Runnable::run executes each AsyncTask's background work immediately on the calling thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    AnimalActivity activity = build().setup().get();
    // Delivers onPostExecute, which was posted to the paused main looper.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }
}
