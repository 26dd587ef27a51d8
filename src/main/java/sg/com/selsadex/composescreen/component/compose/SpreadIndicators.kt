/*
 * Draws a row or column of page indicators for an Accompanist PagerState, where the dot whose
 * index equals pagerState.currentPage grows along the layout axis and changes colour. The two
 * public composables share one flow: for each index they compare it with currentPage, pass that
 * flag to colorAnimation and spreadAnimation to get animated values, and hand those to
 * DrawIndicator. Each dot keeps a fixed thickness of inactiveDotSize, and only its length along
 * the axis animates. No state is shared beyond the PagerState, which is read on every
 * recomposition.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState

object SpreadIndicators {

    /**
     * Returns the current frame of a tween between the two colours, so a dot fades rather than
     * switching when it becomes active or inactive.
     */
    @Composable
    private fun colorAnimation(
        active: Boolean,
        activeColor: Color,
        inactiveColor: Color,
        durationMillis: Int,
    ): Color {
        return animateColorAsState(
            targetValue = if (active) activeColor else inactiveColor,
            animationSpec = tween(durationMillis = durationMillis)
        ).value
    }

    /**
     * Animates the dot's length along the axis. With the defaults, a dot that becomes active goes
     * from 12dp to 32dp over 300 ms, and the previous page's dot shrinks back at the same time.
     */
    @Composable
    private fun spreadAnimation(
        active: Boolean,
        activeDotSize: Dp,
        inactiveDotSize: Dp,
        durationMillis: Int,
    ): Dp {
        return animateDpAsState(
            targetValue = if (active) activeDotSize else inactiveDotSize,
            animationSpec = tween(durationMillis = durationMillis)
        ).value
    }

    /**
     * Lays the dots out left to right. The default arrangement puts 8dp gaps between dots and
     * centres the group. Both default colours are black, so unless a caller passes other colours
     * only the length marks the current page.
     */
    @Composable
    fun HorizontalIndicators(
        count: Int,
        pagerState: PagerState,
        modifier: Modifier = Modifier,
        activeColor: Color = Color.Black,
        activeDotSize: Dp = 32.dp,
        inactiveColor: Color = Color.Black,
        inactiveDotSize: Dp = 12.dp,
        animationDuration: Int = 300,
        verticalAlignment: Alignment.Vertical = Alignment.Bottom,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterHorizontally
        )
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Each animation call inside this loop gets its own state from its position in the
            // composition. Index i therefore keeps its own running animation across
            // recompositions. A count of zero or less draws nothing.
            for (i: Int in 0 until count) {
                val active = pagerState.currentPage == i

                val color = colorAnimation(
                    active = active,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                    durationMillis = animationDuration
                )

                val spreadSize = spreadAnimation(
                    active = active,
                    activeDotSize = activeDotSize,
                    inactiveDotSize = inactiveDotSize,
                    durationMillis = animationDuration
                )

                // vertical = false puts spreadSize on the width and inactiveDotSize on the height.
                DrawIndicator(
                    vertical = false,
                    inactiveDotSize = inactiveDotSize,
                    spreadSize = spreadSize,
                    color = color
                )
            }
        }
    }

    /**
     * Works the same as HorizontalIndicators but stacks the dots top to bottom. The animated
     * length is the height, and the column defaults to end alignment.
     */
    @Composable
    fun VerticalIndicators(
        count: Int,
        pagerState: PagerState,
        modifier: Modifier = Modifier,
        activeColor: Color = Color.Black,
        activeDotSize: Dp = 32.dp,
        inactiveColor: Color = Color.Black,
        inactiveDotSize: Dp = 12.dp,
        animationDuration: Int = 300,
        horizontalAlignment: Alignment.Horizontal = Alignment.End,
        verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterVertically
        )
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            for (i: Int in 0 until count) {
                val active = pagerState.currentPage == i

                val color = colorAnimation(
                    active = active,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                    durationMillis = animationDuration
                )

                val spreadSize = spreadAnimation(
                    active = active,
                    activeDotSize = activeDotSize,
                    inactiveDotSize = inactiveDotSize,
                    durationMillis = animationDuration
                )

                DrawIndicator(
                    vertical = true,
                    inactiveDotSize = inactiveDotSize,
                    spreadSize = spreadSize,
                    color = color
                )
            }
        }
    }

    /**
     * Sizes the Canvas to match the rounded rectangle it paints, so the layout reserves exactly
     * the dot's area.
     */
    @Composable
    private fun DrawIndicator(
        vertical: Boolean,
        inactiveDotSize: Dp,
        spreadSize: Dp,
        color: Color,
    ) {
        // The draw lambda is remembered with keys for every value it captures, so it is rebuilt
        // whenever the colour or length changes during an animation. A cached version would
        // otherwise keep drawing an old frame.
        Canvas(
            modifier = if (vertical) {
                Modifier.size(inactiveDotSize, spreadSize)
            } else Modifier.size(spreadSize, inactiveDotSize),
            onDraw = remember<DrawScope.() -> Unit>(color, vertical, inactiveDotSize, spreadSize) {
                {
                    // Pill shape stretched along the indicator's axis
                    drawRoundRect(
                        color = color,
                        size = if (vertical) {
                            // The corner radius is half the thickness, which makes both ends fully
                            // round. A 32×12dp active dot becomes a pill with 6dp end caps, and a
                            // 12×12dp inactive dot becomes a circle.
                            Size(inactiveDotSize.toPx(), spreadSize.toPx())
                        } else Size(spreadSize.toPx(), inactiveDotSize.toPx()),
                        cornerRadius = CornerRadius(inactiveDotSize.toPx() / 2)
                    )
                }
            }
        )
    }

}
