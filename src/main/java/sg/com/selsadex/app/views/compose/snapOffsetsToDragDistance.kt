package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Snap the header offset, and the content offset if enabled, to the effective drag distance.
 */
private suspend fun snapOffsetsToDragDistance(
    headerOffset: Animatable<Float, AnimationVector1D>,
    effectiveDragDistance: Float,
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    // Both offsets get the same value, so header and content move together. snapTo also stops any
    // running animation.
    headerOffset.snapTo(effectiveDragDistance)

    if (enableHeaderTranslationContent) {
        contentOffset.snapTo(effectiveDragDistance)
    }
}
