/*
 * Draws a filled rounded bar at the top-left of the draw scope; radiusDp sets its long side and
 * corner radius, strokeDp its thickness, and horizontal picks the orientation.
 */
package app.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class RoundRectDrawLambda(val color: Color, val horizontal: Boolean, val radiusDp: Dp, val strokeDp: Dp): Function1<DrawScope, Unit>
{
    override fun invoke(scope: DrawScope) = with(scope) {
        // For example, horizontal true, radius 8 dp and stroke 2 dp give an 8 by 2 dp bar with 8
        // dp corners, all converted to pixels by the scope's density.
        drawRoundRect(color = color, topLeft = Offset.Zero, size = Size(if (horizontal) radiusDp.toPx() else strokeDp.toPx(), if (horizontal) strokeDp.toPx() else radiusDp.toPx()), cornerRadius = CornerRadius(radiusDp.toPx(), radiusDp.toPx()))
    }
}
