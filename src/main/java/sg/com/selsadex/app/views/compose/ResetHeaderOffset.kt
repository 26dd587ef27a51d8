/*
 * Animates the header offset back to zero over 300 ms; the call suspends until that finishes or is
 * cancelled.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun resetHeaderOffset(
    headerOffset: Animatable<Float, AnimationVector1D>
) {
    headerOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 300)
    )
}
