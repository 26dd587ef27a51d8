/*
 * Animates the content offset back to zero over 300 ms only when header translation is enabled;
 * otherwise it returns at once.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun resetContentOffsetIfEnabled(
    enableHeaderTranslationContent: Boolean,
    contentOffset: Animatable<Float, AnimationVector1D>
) {
    if (enableHeaderTranslationContent) {
        contentOffset.animateTo(0f, tween(300))
    }
}
