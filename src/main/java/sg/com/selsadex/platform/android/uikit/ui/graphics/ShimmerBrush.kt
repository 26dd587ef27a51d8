package sg.com.selsadex.platform.android.uikit.ui.graphics

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Returns a moving gradient band, or a fully transparent brush when animate is false.
 */
@Composable
fun shimmerBrush(animate: Boolean = true,
                 durationMillis: Int = 1000,
                 shimmerWidth: Int = 500,
                 angle: Float =  270f,
                 colors: PersistentList<Color> = persistentListOf(
                                            Color.LightGray.copy(alpha = 0.9f),
                                            Color.White.copy(alpha = 0.9f),
                                            Color.LightGray.copy(alpha = 0.9f),
)) : Brush {
    // The transition is remembered only in this branch, so turning animate off and on restarts the
    // sweep from 0. With the defaults, x runs from 0 to 1500 over 1000 ms. The band spans x - 500
    // to x, so it starts fully off the left edge. The end y equals angle (270), which tilts the
    // band.
    return if(animate) {
        // Create an infinite animation transition for the shimmer effect.
        val transition = rememberInfiniteTransition("")
        // Create a transition for the translation animation.
        val translationAnimation = transition.animateFloat(
            // Set the initial value of the translation (starting position).
            initialValue = 0f,
            // Set the final value of the translation (end position), calculated as durationMillis + shimmerWidth.
            targetValue = (durationMillis + shimmerWidth).toFloat(),
            // Define the infinite repeatable animation for the translation.
            animationSpec = infiniteRepeatable(
                // Apply a tween animation with the specified duration and easing.
                animation = tween(durationMillis, easing = FastOutSlowInEasing),
                // Set the repeat mode to restart, ensuring the animation loops infinitely.
                repeatMode = RepeatMode.Restart
            ), label = ""
        )

        // Create a linear gradient brush with the specified colors.
        Brush.linearGradient(
            colors = colors,

            // Define the start offset for the gradient.
            start = Offset(x = translationAnimation.value - shimmerWidth, y = 0f),

            // Define the end offset for the gradient.
            end = Offset(x = translationAnimation.value, y = angle)
        )
    } else {
        // Both colours are transparent, so nothing shows while animation is off.
        Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }

}
