package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Snap the header offset, and the content offset if enabled, to zero.
 */
private suspend fun snapOffsetsToZero(
    headerOffset: Animatable<Float, AnimationVector1D>,
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    // snapTo jumps with no animation and cancels any animation still running on this offset.
    headerOffset.snapTo(0f)

    if (enableHeaderTranslationContent) {
        contentOffset.snapTo(0f)
    }
}
