package sg.com.selsadex.app.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a filled circle using the provided color at the given radius,
 * centered in the draw area.
 *
 * @param circleColor Color of circle.
 * @param radius Circle radius as a [Dp].
 */
class CircleDrawer(private val circleColor: Color, private val radius: Dp) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        p1.run {
            // The Dp value is converted with the density of this DrawScope, so 8.dp at density 2.0
            // gives a 16px radius.
            val radiusInPixels = radius.toPx()

            // No center is passed, so drawCircle uses the center of the draw area.
            drawCircle(
                color = circleColor,
                radius = radiusInPixels,
            )
        }
    }
}
