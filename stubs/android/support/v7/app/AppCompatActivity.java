// Stand-in for the support library's activity base. It is a plain framework Activity: the real
// base needs the library's own theme and resources.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library's class, extends Activity directly rather than FragmentActivity.
 */
public class AppCompatActivity extends Activity
{
}
