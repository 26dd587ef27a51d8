/*
 * Animates the content offset back to 0 over a 300 ms tween, suspending until the animation
 * finishes or is cancelled.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun resetContentOffset(
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    contentOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(300)
    )
}
