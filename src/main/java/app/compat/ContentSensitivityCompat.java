/*
 * Static wrappers that turn off bounds-based width on a StaticLayout.Builder and set a view's
 * content sensitivity to 1 or 0.
 */
package app.compat;

import android.text.StaticLayout;
import android.view.View;

public abstract class ContentSensitivityCompat {

  public static void disableBoundsForWidth(StaticLayout.Builder builder) {
    // With false, the layout measures width from glyph advances rather than drawn glyph bounds.
    builder.setUseBoundsForWidth(false);
  }

  public static void enableContentSensitivity(View view) {
    view.setContentSensitivity(1);
  }

  public static void disableContentSensitivity(View view) {
    view.setContentSensitivity(0);
  }
}
