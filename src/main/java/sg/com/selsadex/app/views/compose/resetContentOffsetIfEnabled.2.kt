package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun resetContentOffsetIfEnabled(
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    // With content translation off, the content offset is left as it is and the call returns at
    // once.
    if (enableHeaderTranslationContent) {
        contentOffset.animateTo(
            targetValue = 0f,
            animationSpec = tween(300)
        )
    }
}
