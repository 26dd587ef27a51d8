/*
 * Animates the header offset to the given height over 300 ms, suspending until it finishes or
 * another animation on it cancels it.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateHeaderOffsetToHeight(
    headerOffset: Animatable<Float, AnimationVector1D>,
    headerHeightPx: Float
) {
    headerOffset.animateTo(
        targetValue = headerHeightPx,
        animationSpec = tween(durationMillis = 300)
    )
}
