/*
 * Draws an animated shimmer behind any composable by sweeping a base, highlight, base linear
 * gradient horizontally across it. An infinite 0 to 1 animation sets where the gradient starts.
 * The width comes from a size state that onSizeChanged writes after layout. Until that size is
 * known, and in inspection mode, a plain base colour is drawn instead.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntSize
import sg.com.selsadex.theme.AppTheme

val ShimmerShape: Shape = RectangleShape

fun Modifier.shimmer(): Modifier = composed {
    val shimmerBase = AppTheme.colors.zaobao.backgroundSecondary
    val shimmerHighlight = AppTheme.colors.zaobao.backgroundTertiary

    // Inspection mode returns a static base fill early, so no transition or size state is ever
    // created there.
    if (LocalInspectionMode.current) {
        return@composed background(shimmerBase)
    }

    // The size starts at zero, so the first frame draws a solid fill; the measured size written by
    // onSizeChanged then triggers a recomposition that switches to the gradient.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "shimmer")
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer_progress"
    )
    // For example, a width of 300 px at progress 0.25 gives a travel of -150, so the gradient
    // spans -150 to 150 with the highlight at x = 0; at progress 1 it spans 300 to 600, fully past
    // the right edge.
    val width = size.width.toFloat()
    // Gradient start sweeps from -width to +width over one animation cycle
    val travel = (width * 2f * progress) - width

    // A zero width would make the gradient's start and end the same point, so a solid colour is
    // used until the size is measured.
    val brush = if (width <= 0f) {
        SolidColor(shimmerBase)
    } else {
        Brush.linearGradient(
            colors = listOf(
                shimmerBase,
                shimmerHighlight,
                shimmerBase
            ),
            start = Offset(travel, 0f),
            end = Offset(travel + width, 0f)
        )
    }

    this
        .onSizeChanged { size = it }
        .background(brush)
}
