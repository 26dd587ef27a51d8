/*
 * Waits out any remaining show time after a fling, then resets header and content offsets
 * concurrently as children of the receiver scope.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles post-fling settling: delays for remaining show time, then smoothly resets offsets.
 */
private suspend fun CoroutineScope.settleAfterFling(
    remainingShowTime: Long,
    headerOffset: Animatable<Float, AnimationVector1D>,
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    // A zero or negative time skips the wait.
    if (remainingShowTime > 0) {
        delay(remainingShowTime)
    }
    // Separate launches run both resets in parallel; the function returns without awaiting them.
    launch {
        resetHeaderOffset(headerOffset)
    }
    launch {
        resetContentOffsetIfEnabled(enableHeaderTranslationContent, contentOffset)
    }
}
