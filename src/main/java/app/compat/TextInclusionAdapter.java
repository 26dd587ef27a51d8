/*
 * Adapts a Kotlin two-argument function to Android's Layout.TextInclusionStrategy.
 */
package app.compat;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
  public final Function2 function;

  public TextInclusionAdapter(Function2 function) {
    this.function = function;
  }

  @Override // android.text.Layout.TextInclusionStrategy
  public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
    // The function must return a Boolean; any other type fails the cast, and null fails unboxing.
    return (Boolean) function.invoke(segmentBounds, area);
  }
}
