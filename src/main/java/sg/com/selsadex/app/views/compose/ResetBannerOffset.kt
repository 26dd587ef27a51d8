/*
 * Animates the banner offset back to zero over 300 ms, suspending until it ends or another
 * animation interrupts it.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun resetBannerOffset(
    bannerOffset: Animatable<Float, AnimationVector1D>
) {
    bannerOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 300)
    )
}
