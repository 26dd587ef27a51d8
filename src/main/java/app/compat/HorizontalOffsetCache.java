/*
 * Returns the primary or secondary horizontal position of a text offset from a Compose TextLayout
 * and keeps the last result in a one-entry cache. The cache is keyed by the offset, by which
 * horizontal was asked for, and by whether an upstream offset sits on a line boundary.
 */
package app.compat;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

public final class HorizontalOffsetCache {
  public final TextLayout layout;
  public int cachedKey;
  public float cachedPosition;

  public HorizontalOffsetCache(TextLayout layout) {
    this.layout = layout;
    cachedKey = -1;
  }

  public final float horizontalPosition(int offset, boolean upstream, boolean cursorOpt, boolean useTextLayout) {
    TextLayout textLayout = layout;
    boolean endOfLine;
    if (upstream) {
      int line = LayoutCompat_androidKt.getLineForOffset(textLayout.getLayout(), offset, upstream);
      int start = textLayout.getLineStart(line);
      int end = textLayout.getLineEnd(line);
      endOfLine = offset == start || offset == end;
    } else {
      endOfLine = false;
    }
    // The cache key packs the offset with one of four position variants.
    int baseKey = offset * 4;
    int affinity;
    if (useTextLayout) {
      affinity = endOfLine ? 0 : 1;
    } else {
      affinity = endOfLine ? 2 : 3;
    }
    // Example: offset 5, asking for the primary horizontal and not on a line boundary, gives 5 * 4
    // + 1 = 21; the starting key of -1 matches no non-negative offset.
    int combined = baseKey + affinity;
    if (cachedKey == combined) {
      return cachedPosition;
    }
    float result;
    if (useTextLayout) {
      result = textLayout.getPrimaryHorizontal(offset, upstream);
    } else {
      result = textLayout.getSecondaryHorizontal(offset, upstream);
    }
    // Only cursorOpt calls store a result, but every call can read it.
    if (cursorOpt) {
      cachedKey = combined;
      cachedPosition = result;
    }
    return result;
  }
}
