package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;

/**
 * Finds which keyframe holds a given progress and remembers it, so repeated lookups and
 * recomputations can be skipped.
 */
public interface a_2 {
  // Current keyframe.
  Keyframe a();

  // End progress of the last keyframe.
  float f();

  boolean isEmpty();

  // True if neither the keyframe nor the progress changed since the last call; otherwise records both.
  boolean d(float keyframeProgress);

  // Start progress of the first keyframe.
  float b();

  // Moves to the keyframe containing the progress; true if the value may have changed.
  boolean e(float progress);
}
