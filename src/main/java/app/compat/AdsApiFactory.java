/*
 * Static helpers that construct ad-services builders for AdData and TrustedBiddingData and a
 * grapheme-cluster SegmentFinder, plus a cast and an empty method.
 */
package app.compat;

import android.adservices.common.AdData;
import android.adservices.customaudience.TrustedBiddingData;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class AdsApiFactory {

  public static AdData.Builder newAdDataBuilder() {
    return new AdData.Builder();
  }

  public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
    return new TrustedBiddingData.Builder();
  }

  public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(
      CharSequence sequence, TextPaint textPaint) {
    return new GraphemeClusterSegmentFinder(sequence, textPaint);
  }

  public static SegmentFinder asSegmentFinder(Object obj) {
    // Throws ClassCastException when obj is not a SegmentFinder; a null obj is returned as null.
    return (SegmentFinder) obj;
  }

  public static void noOp() {
  }
}
