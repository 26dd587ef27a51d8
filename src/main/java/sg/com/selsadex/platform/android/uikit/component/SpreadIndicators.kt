/*
 * Draws a row or column of page indicators for an Accompanist pager, with one rounded bar per
 * page. The bar whose index equals pagerState.currentPage animates to selectedSize and
 * selectedColor, and every other bar eases back to defaultSize and defaultColor. Both public
 * layouts get each bar's colour and length from the same two animation helpers and hand them to
 * one drawing helper, which swaps width and height by orientation. Colour and length use tweens of
 * the same duration, so they change together. Both colours default to black, so by default only
 * the length changes.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * Lays the bars out left to right. The Row's arrangement sets the gap between bars (8dp by
 * default), and its alignment sets where bars of different lengths sit vertically.
 */
@Composable
fun HorizontalIndicators(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color.Black,
    selectedSize: Dp = 32.dp,
    defaultColor: Color = Color.Black,
    defaultSize: Dp = 12.dp,
    animationDurationInMillis: Int = 300,
    verticalAlignment: Alignment.Vertical = Alignment.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement
        .spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // With pageCount of zero nothing is drawn. If currentPage is not below pageCount, no index
        // matches, so every bar shows its default look.
        repeat(pageCount) { index ->
            val isSelected = pagerState.currentPage == index
            val color: Color = colorAnimation(
                isSelected = isSelected,
                selectedColor = selectedColor,
                defaultColor = defaultColor,
                animationDurationInMillis = animationDurationInMillis,
            )
            // This is the bar's length along the row; its thickness stays at defaultSize. With the
            // defaults, the selected bar grows from 12dp to 32dp while the previous one shrinks
            // back to 12dp.
            val size = spreadAnimation(
                isSelected = isSelected,
                selectedSize = selectedSize,
                defaultSize = defaultSize,
                animationDurationInMillis = animationDurationInMillis,
            )
            DrawIndicator(
                isVertical = false,
                defaultSize = defaultSize,
                spread = size,
                color = color
            )
        }
    }
}

/**
 * Mirrors HorizontalIndicators but stacks the bars top to bottom. It aligns them to the end edge
 * by default and passes isVertical as true, so the bars grow in height instead of width.
 */
@Composable
fun VerticalIndicators(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color.Black,
    selectedSize: Dp = 32.dp,
    defaultColor: Color = Color.Black,
    defaultSize: Dp = 12.dp,
    animationDurationInMillis: Int = 300,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    verticalArrangement: Arrangement.Vertical = Arrangement
        .spacedBy(8.dp, alignment = Alignment.CenterVertically),
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        repeat(pageCount) { index ->
            val isSelected = pagerState.currentPage == index
            val color: Color = colorAnimation(
                isSelected = isSelected,
                selectedColor = selectedColor,
                defaultColor = defaultColor,
                animationDurationInMillis = animationDurationInMillis,
            )
            val size = spreadAnimation(
                isSelected = isSelected,
                selectedSize = selectedSize,
                defaultSize = defaultSize,
                animationDurationInMillis = animationDurationInMillis,
            )
            DrawIndicator(
                isVertical = true,
                defaultSize = defaultSize,
                spread = size,
                color = color
            )
        }
    }

}

/**
 * Draws one bar. Its thickness is always defaultSize, and spread is its length along the layout's
 * main axis.
 */
@Composable
private fun DrawIndicator(
    isVertical: Boolean,
    defaultSize: Dp,
    spread: Dp,
    color: Color,
) {
    // For a horizontal selected bar with the defaults this gives width 32dp and height 12dp. A
    // vertical one gives width 12dp and height 32dp.
    val indicatorSizeModifier = if (isVertical)
        Modifier.size(width = defaultSize, height = spread) else
        Modifier.size(width = spread, height = defaultSize)

    Canvas(
        modifier = indicatorSizeModifier
    ) {
        drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            size = if (isVertical) {
                Size(width = defaultSize.toPx(), height = spread.toPx())
            } else {
                Size(width = spread.toPx(), height = defaultSize.toPx())
            },
            cornerRadius = CornerRadius(defaultSize.toPx(), defaultSize.toPx())
        )
    }
}

/**
 * Picks the target colour from isSelected and returns the tween's current value on each
 * recomposition. When the selection moves, the colour glides over animationDurationInMillis
 * instead of jumping.
 */
@Composable
private fun colorAnimation(
    isSelected: Boolean,
    selectedColor: Color,
    defaultColor: Color,
    animationDurationInMillis: Int,
): Color =
    animateColorAsState(
        if (isSelected) selectedColor else defaultColor,
        tween(durationMillis = animationDurationInMillis), label = ""
    ).value

/**
 * Works the same way as colorAnimation but for the bar's length, using a tween of the same
 * duration so size and colour stay in step.
 */
@Composable
private fun spreadAnimation(
    isSelected: Boolean,
    selectedSize: Dp,
    defaultSize: Dp,
    animationDurationInMillis: Int,
): Dp =
    animateDpAsState(
        targetValue = if (isSelected) selectedSize else defaultSize,
        label = "",
        animationSpec = tween(durationMillis = animationDurationInMillis)
    ).value

/**
 * Shows three horizontal bars at the bottom centre of a 200dp box. A freshly remembered pager
 * state starts on page 0, so the first bar appears selected.
 */
@Preview(name = "HorizontalSpreadIndicator_Preview")
@Composable
private fun HorizontalSpreadIndicatorPreview() {
    Box(
        modifier = Modifier.width(200.dp).height(200.dp),
    ) {
        HorizontalIndicators(
            pageCount = 3,
            pagerState = rememberPagerState(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.dp),
        )
    }
}

/**
 * Shows three vertical bars centred on the right edge of a 200dp box, with the top bar selected.
 */
@Preview(name = "VerticalSpreadIndicator_Preview")
@Composable
private fun VerticalSpreadIndicatorPreview() {
    Box(
        modifier = Modifier.width(200.dp).height(200.dp),
    ) {
        VerticalIndicators(
            pageCount = 3,
            pagerState = rememberPagerState(),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(8.dp),
        )
    }
}
