/*
 * Draws one divider shape in a fixed color, sized to the current draw area and picked by kind. The
 * class is itself a (DrawScope) -> Unit, so an instance can be passed as a draw lambda.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DividerLineDrawer(
    private val color: Color,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Only 0 and 1 are matched, so any other kind, negative ones included, draws the
        // horizontal line.
        when (kind) {
            // stroked circle filling the smaller dimension
            0 -> {
                // The stroke is centred on the circle's path, so the radius is reduced by the
                // stroke width before halving: a 100px area with a 6px stroke gives radius 47, and
                // the outer edge ends at 50.
                val strokeWidth = 2.dp.toPx()
                drawCircle(
                    color = color,
                    radius = (size.minDimension - strokeWidth) / 2,
                    style = Stroke(width = strokeWidth)
                )
            }
            // dashed vertical line through the centre
            1 -> drawLine(
                color = color,
                start = Offset(x = size.width / 2, y = 0f),
                end = Offset(x = size.width / 2, y = size.height),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
            )
            // dashed horizontal line through the centre
            else -> drawLine(
                color = color,
                start = Offset(x = 0f, y = size.height / 2),
                end = Offset(x = size.width, y = size.height / 2),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
            )
        }
    }
}
