/*
 * Draws a horizontal row of rounded bars as a page indicator, with the bar at selectedIndex shown
 * wider and in the selected colour. ZbPageIndicators lays out count bars and decides which one is
 * selected. PageIndicatorView animates each bar's colour and width toward its target, so a change
 * of selectedIndex makes the old bar shrink and the new one grow.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
@Suppress("LongParameterList")
fun PageIndicatorView(
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    cornerRadius: Dp,
    unselectedWidth: Dp,
    height: Dp,
    selectedWidth: Dp,
    animationDuration: Int,
    modifier: Modifier = Modifier
) {
    // When selected flips, the colour tweens from its current value toward the new target over
    // animationDuration milliseconds.
    val color by animateColorAsState(
        targetValue = if (selected) selectedColor else unselectedColor,
        animationSpec = tween(durationMillis = animationDuration),
        label = ""
    )
    // Width animates in the same way, for example from 8dp to 12dp with the defaults.
    val width by animateDpAsState(
        targetValue = if (selected) selectedWidth else unselectedWidth,
        animationSpec = tween(durationMillis = animationDuration),
        label = ""
    )

    // The canvas takes the animated width, so neighbouring bars in the Row shift while a bar grows
    // or shrinks. The rectangle fills the whole canvas.
    Canvas(
        modifier = modifier.size(width = width, height = height),
        onDraw = {
            // Rounded bar using the animated colour and width
            drawRoundRect(
                color = color,
                size = Size(width.toPx(), height.toPx()),
                cornerRadius = CornerRadius(cornerRadius.toPx())
            )
        }
    )
}

@Composable
@Suppress("LongParameterList")
fun ZbPageIndicators(
    count: Int,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    selectedColor: Color = AppTheme.colors.zaobao.controlOnDark,
    unselectedColor: Color = AppTheme.colors.zaobao.controlOnDarkDisabled,
    cornerRadius: Dp = 2.dp,
    unselectedWidth: Dp = 8.dp,
    height: Dp = 4.dp,
    selectedWidth: Dp = 12.dp,
    spacing: Dp = 4.dp,
    animationDuration: Int = 300
) {
    // spacedBy adds gaps only between bars. With count 3 and the defaults, the row is 12 + 8 + 8 +
    // 2 × 4 = 36dp wide.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing. A selectedIndex outside 0 until count leaves
        // every bar unselected.
        repeat(count) { index ->
            PageIndicatorView(
                selected = index == selectedIndex,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
                cornerRadius = cornerRadius,
                unselectedWidth = unselectedWidth,
                height = height,
                selectedWidth = selectedWidth,
                animationDuration = animationDuration
            )
        }
    }
}
