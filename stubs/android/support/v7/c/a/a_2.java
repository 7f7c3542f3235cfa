// Stand-in for the support library's colour state list inflater under the shrunk name b calls; it
// hands on to the framework's inflater (support-compat's own needs an R class this build lacks).
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

final class a_2
{
  static ColorStateList a(Resources resources, XmlResourceParser parser, Resources.Theme theme)
      throws XmlPullParserException, IOException
  {
    return ColorStateList.createFromXml(resources, parser, theme);
  }
}
