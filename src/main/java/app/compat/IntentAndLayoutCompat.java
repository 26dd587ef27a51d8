/*
 * Static wrappers over typed Intent extra getters, BoringLayout measuring and construction,
 * line-break configuration, editor bounds and back-navigation callbacks, plus casts of plain
 * objects to platform listener and callback types.
 */
package app.compat;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo;

public abstract class IntentAndLayoutCompat {

  public static Object[] getParcelableArrayExtra(Intent intent, String str) {
    // Asks for Parcelable elements and returns null when the extra is absent.
    return intent.getParcelableArrayExtra(str, Parcelable.class);
  }

  public static Object getParcelableExtra(Intent intent, String str) {
    return intent.getParcelableExtra(str, Parcelable.class);
  }

  public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }

  public static BoringLayout.Metrics measureBoring(
      CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirection) {
    // Returns null when the text cannot use a BoringLayout; the null metrics argument makes the
    // platform allocate a new Metrics object, and true turns on fallback line spacing.
    return BoringLayout.isBoring(charSequence, textPaint, textDirection, true, null);
  }

  public static BoringLayout createBoringLayout(
      CharSequence text, TextPaint paint, int width, BoringLayout.Metrics boring,
      Layout.Alignment alignment, boolean includepad, boolean fallbackLineSpacing,
      TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
    // Spacing multiplier 1.0 and extra 0.0 keep the font's own line height; the platform
    // constructor takes alignment before the metrics, unlike this method's parameter order.
    return new BoringLayout(text, paint, width, alignment, 1.0f, 0.0f, boring, includepad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
  }

  public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
    // Cast only; throws ClassCastException if obj is not that listener type.
    return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
  }

  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }

  public static OnBackInvokedCallback asBackCallback(Object obj) {
    return (OnBackInvokedCallback) obj;
  }

  public static Object getPodcastInfoExtra(Intent intent, String str) {
    // Asks for the extra as a PodcastInfo rather than as any Parcelable.
    return intent.getParcelableExtra(str, PodcastInfo.class);
  }

  public static ArrayList getParcelableListExtra(Intent intent, String str) {
    return intent.getParcelableArrayListExtra(str, Parcelable.class);
  }

  public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
    builder.setLineBreakConfig(lineBreakConfig);
  }

  public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
    // Registers at a priority above the default of 0, so this callback is invoked before
    // default-priority ones.
    onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
  }
}
