/*
 * Draws a rounded bar anchored at the top-left corner. Its color and width come from State
 * objects, while its height and corner radius are fixed when it is built.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class RoundedBarDrawer(
    private val height: Dp,
    private val cornerRadius: Dp,
    private val color: State<Color>,
    private val width: State<Dp>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Both State values are read inside the draw call, so each draw uses their current values;
        // the corner radius is the same on both axes.
        drawRoundRect(
            color = color.value,
            topLeft = Offset.Zero,
            size = Size(
                width = width.value.toPx(),
                height = height.toPx(),
            ),
            cornerRadius = with(cornerRadius.toPx()) { CornerRadius(this, this) },
        )
    }
}
