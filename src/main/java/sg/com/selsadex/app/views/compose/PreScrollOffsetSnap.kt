package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Snaps the header to the new offset and, when the header moves the content, the content too.
suspend fun snapPreScrollOffsets(
    headerOffset: Animatable<Float, AnimationVector1D>,
    newOffset: Float,
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    // snapTo stops any running animation on the header and jumps straight to newOffset.
    headerOffset.snapTo(newOffset)
    if (enableHeaderTranslationContent) {
        // Without this, the content keeps its old offset.
        contentOffset.snapTo(newOffset)
    }
}
