/*
 * Builds a Brush for a shimmer placeholder effect. When enabled, an infinite transition animates a
 * float from 0 to 1300 over durationMillis with FastOutSlowInEasing, restarting each cycle. That
 * value sets the diagonal end point of a linear gradient, so the colour bands sweep across the
 * drawn area. Reading the delegated value during composition recomposes the caller each frame with
 * a fresh brush. When disabled, the brush is fully transparent.
 */
package sg.com.selsadex.composescreen.ui.graphics

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ShimmerBrush(
    enabled: Boolean = true,
    durationMillis: Int = 1200 + 100,
    colors: List<Color> = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )

): Brush {
    return if (enabled) {
        val transition = rememberInfiniteTransition()
        val translateAnim by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1300f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // The gradient runs along the diagonal from the origin. At translateAnim = 650, the
        // colours span (0,0) to (650,650) pixels, and points beyond the end take the last colour.
        Brush.linearGradient(
            colors = colors,
            start = Offset.Zero,
            end = Offset(translateAnim, translateAnim)
        )
    } else {
        // Start and end coincide and both colours are transparent, so nothing visible is painted.
        Brush.linearGradient(
            listOf(Color.Transparent, Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}
