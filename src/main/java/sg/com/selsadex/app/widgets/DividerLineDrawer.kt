package sg.com.selsadex.app.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DividerLineDrawer draws a horizontal line across the vertical middle of a Canvas.
 *
 * Parameters:
 * - startInset: Horizontal inset from the left edge of the draw area where the line starts (in pixels).
 * - endInset: Horizontal inset from the right edge of the draw area where the line ends (in pixels).
 * - lineColor: The color of the line.
 * - strokeWidth: The thickness of the stroke (in pixels, as a Float).
 * - pathEffect: [PathEffect] used to render the stroke (e.g. dashed/dotted).
 *
 * This class is intended for use as the draw lambda of a Canvas. The invoke operator performs
 * the actual drawing by calling [androidx.compose.ui.graphics.drawscope.DrawScope.drawLine].
 */
class DividerLineDrawer(
    private val startInset: Float,
    private val endInset: Float,
    private val lineColor: Color,
    private val strokeWidth: Float,
    private val pathEffect: PathEffect,
) : (DrawScope) -> Unit {
    /**
     * The line is drawn straight across the area at its middle height, starting startInset in from
     * the left edge and ending endInset in from the right edge.
     */
    override fun invoke(p1: DrawScope) {
        // Half the height puts the line at the vertical middle, so an area 40px tall gets a line
        // at y = 20.
        val midHeight = p1.size.height / 2
        val startPos = Offset(x = startInset, y = midHeight)
        // The end x is measured back from the right edge: a width of 300 with endInset 16 ends at
        // x = 284. If the two insets add up to more than the width, the end lies left of the
        // start.
        val endPos = Offset(x = p1.size.width - endInset, y = midHeight)
        p1.drawLine(
            color = lineColor,
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
            start = startPos,
            end = endPos,
        )
    }
}
