/*
 * Animates the banner alpha to 0 over a 300 ms tween; the caller suspends until the animation ends
 * or is cancelled.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun resetBannerAlpha(
    bannerAlpha: Animatable<Float, AnimationVector1D>
) {
    bannerAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(300)
    )
}
