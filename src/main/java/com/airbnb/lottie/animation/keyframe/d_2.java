/*
 * Wraps a text callback so that it can drive a text layer's DocumentData. getValue copies the
 * frame's timing and progress into the reused frame info c, with the start and end text strings in
 * place of whole documents. It then asks d for a string and writes that string, together with the
 * style of one keyframe document, into the reused e. The same e instance is returned from every
 * call, so each result overwrites the previous one.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class d_2 extends LottieValueCallback {
   // Reused frame info passed to the text callback
   public final LottieFrameInfo c;
   // Callback that supplies the text
   public final LottieValueCallback d;
   // Reused result
   public final DocumentData e;

   public d_2(LottieFrameInfo frameInfo, LottieValueCallback textCallback, DocumentData documentData) {
      this.c = frameInfo;
      this.d = textCallback;
      this.e = documentData;
   }

   @Override
   public final Object getValue(LottieFrameInfo frameInfo) {
      float startFrame = frameInfo.getStartFrame();
      float endFrame = frameInfo.getEndFrame();
      DocumentData startData = (DocumentData)frameInfo.getStartValue();
      DocumentData endData = (DocumentData)frameInfo.getEndValue();
      float linearProgress = frameInfo.getLinearKeyframeProgress();
      float interpolatedProgress = frameInfo.getInterpolatedKeyframeProgress();
      float overallProgress = frameInfo.getOverallProgress();
      // The inner callback sees plain String start and end values, not DocumentData.
      this.c.set(startFrame, endFrame, startData.text, endData.text, linearProgress, interpolatedProgress, overallProgress);
      String text = (String)this.d.getValue(this.c);
      DocumentData data;
      // The end document's style is used only when the interpolated progress is exactly 1.0; any
      // other value, including overshoot, keeps the start style, so styling jumps rather than
      // blends.
      if (frameInfo.getInterpolatedKeyframeProgress() == 1.0F) {
         data = (DocumentData)frameInfo.getEndValue();
      } else {
         data = (DocumentData)frameInfo.getStartValue();
      }

      String fontName = data.fontName;
      float size = data.size;
      DocumentData.Justification justification = data.justification;
      int tracking = data.tracking;
      float lineHeight = data.lineHeight;
      float baselineShift = data.baselineShift;
      int color = data.color;
      int strokeColor = data.strokeColor;
      float strokeWidth = data.strokeWidth;
      boolean strokeOverFill = data.strokeOverFill;
      PointF boxPosition = data.boxPosition;
      android.graphics.PointF boxSize = data.boxSize;
      // The style fields of e are replaced as a whole on each call; only the text comes from the
      // callback.
      this.e.set(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill, boxPosition, boxSize);
      return this.e;
   }
}
