/*
 * Waits 100 ms, then animates the content offset to the header height over 400 ms.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun delayThenAnimateContentOffset(
    contentOffset: Animatable<Float, AnimationVector1D>,
    headerHeightPx: Float
) {
    // If the coroutine is cancelled during this wait, the animation never starts.
    delay(100)
    contentOffset.animateTo(headerHeightPx, animationSpec = tween(durationMillis = 400))
}
