/*
 * Draws a horizontal line across the full width of the draw area, inset pixels above its bottom
 * edge. With height 40 and inset 2, the line runs at y = 38 from x 0 to the width.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasLineDrawer(private val inset: Float, private val strokeWidth: Float, private val color: Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawLine(
            // color holds the packed Color value
            color = Color(color.toULong()),
            start = Offset(0f, scope.size.height - inset),
            end = Offset(scope.size.width, scope.size.height - inset),
            strokeWidth = strokeWidth,
        )
    }
}
