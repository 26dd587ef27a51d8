/*
 * Slides the content offset down to the banner height when the content is at the top, or back to
 * zero otherwise, over 300 ms with a suspending tween.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateContentOffsetForBanner(
    enableHeaderTranslationContent: Boolean,
    isContentAtTop: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>,
    bannerHeightPx: Float
) {
    // When header translation is disabled, this returns at once and the offset keeps its current
    // value.
    if (enableHeaderTranslationContent) {
        if (isContentAtTop) {
            contentOffset.animateTo(
                targetValue = bannerHeightPx,
                animationSpec = tween(durationMillis = 300)
            )
        } else {
            contentOffset.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 300)
            )
        }
    }
}
