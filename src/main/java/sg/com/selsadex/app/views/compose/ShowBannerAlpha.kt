/*
 * Fades the banner alpha up to fully opaque (1) over 300 ms, suspending until the animation
 * completes or is cancelled.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun showBannerAlpha(
    bannerAlpha: Animatable<Float, AnimationVector1D>
) {
    bannerAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 300)
    )
}
