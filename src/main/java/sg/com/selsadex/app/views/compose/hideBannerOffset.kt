/*
 * Animates the banner offset to minus the banner height over a 300 ms tween, so a 120 px banner
 * ends at -120.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun hideBannerOffset(
    bannerOffset: Animatable<Float, AnimationVector1D>,
    bannerHeightPx: Float
) {
    bannerOffset.animateTo(
        targetValue = -bannerHeightPx,
        animationSpec = tween(300)
    )
}
