/*
 * Tracks which keyframe in a list covers an animation progress value. The current keyframe b is
 * chosen at construction and replaced through c only when e receives a progress outside it. d lets
 * callers skip work when neither b nor the progress changed since the previous d call. b() and f()
 * give the span from the first keyframe's start to the last one's end, and isEmpty always reports
 * false.
 */
package com.airbnb.lottie.animation.keyframe;

import app.compat.MiscHelpers;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

@SuppressWarnings("unchecked")
public final class b_2 implements a_2 {
  // All keyframes
  public final List a;
  // Current keyframe
  public Keyframe b;
  // Keyframe and progress seen by the last call to d(float)
  public Keyframe c = null;
  /**
   * Because c starts null, the first d call returns false whatever this holds.
   */
  public float d = -1.0F;

  public b_2(List keyframes) {
    this.a = keyframes;
    this.b = this.c(0.0F);
  }

  @Override
  public final Keyframe a() {
      return this.b;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final float b() {
    return ((Keyframe)this.a.get(0)).getStartProgress();
  }

  @Override
  public final float f() {
    return ((Keyframe)MiscHelpers.getFromEnd(1, this.a)).getEndProgress();
  }

  // Finds the keyframe that contains the given progress.
  public final Keyframe c(float progress) {
    // Any progress at or past the last keyframe's start maps to it, with no upper bound.
    Keyframe keyframe = (Keyframe) MiscHelpers.getFromEnd(1, this.a);
    if (progress >= keyframe.getStartProgress()) {
      return keyframe;
    } else {
      // Index 0 is left to the fallback, which also catches negative progress; e.g. with starts 0,
      // 0.5 and 0.8, progress 0.6 returns index 1.
      for(int i = this.a.size() - 2; i >= 1; --i) {
        keyframe = (Keyframe)this.a.get(i);
        if (this.b != keyframe && keyframe.containsProgress(progress)) {
          return keyframe;
        }
      }

      return (Keyframe)this.a.get(0);
    }
  }

  @Override
  public final boolean d(float progress) {
    if (this.c == this.b && this.d == progress) {
      return true;
    } else {
      this.c = this.b;
      this.d = progress;
      return false;
    }
  }

  @Override
  public final boolean e(float progress) {
    if (this.b.containsProgress(progress)) {
      // A static keyframe has the same value throughout, so staying inside it reports no change.
      return !this.b.isStatic();
    } else {
      this.b = this.c(progress);
      return true;
    }
  }
}
