/*
 * Outlines a shape from a full rectangle plus a half ellipse centred above the top edge, ignoring
 * layout direction and density.
 */
package sg.com.selsadex.theme.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CurvedTopShape : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val rect = size.toRect()
        val w = size.width
        val h = size.height
        // The oval is twice the width and two thirds of the height. After the shift its centre is
        // at x w/2 and y -h/6, so for a 100 by 200 size it spans x -50 to 150 and y -100 to about
        // 33.
        val oval = Rect(offset = Offset.Zero, size = Size(width = w * 2f, height = h / 1.5f))

        val path = Path()
        path.addRect(rect)
        // The 0 to 180 degree sweep keeps the lower half as a separate contour. Its lowest point
        // reaches h/6 below the top, where it overlaps the rectangle, and the path's fill rule
        // decides how that overlap is filled.
        path.addArc(oval.translate(-w / 2f, -h / 2f), 0f, 180f)

        return Outline.Generic(path)
    }

}

@Preview
@Composable
fun CurvedTopShapePreview() {
    /* To display and verify shapes quickly */
    Box(
        modifier = Modifier
            .size(width = 100.dp, height = 200.dp)
            .clip(CurvedTopShape())
            .background(Color.Black)
    )
}
