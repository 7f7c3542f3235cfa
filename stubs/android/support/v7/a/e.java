// Stand-in for the support library's activity base under the shrunk name the app calls. It is a
// plain framework Activity: the real base needs the library's own theme and resources.
package android.support.v7.a;

import android.app.Activity;

public class e extends Activity
{
}
