/*
 * Clips content to a rectangle whose bottom edge bulges downward as a half ellipse. The outline is
 * built from the size alone, so layout direction and density do not change it.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CurvedBottomShape : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val w = size.width
        val h = size.height
        // For a 100 by 200 size, circleSize is 50, the straight sides stop at y 170, and the arc's
        // rect spans x -50 to 150 and y 145 to 195.
        val circleSize = h / 4
        val rect = Rect(offset = Offset.Zero, size = Size(w * 2f, circleSize))

        val path = Path()
        path.lineTo(0f, 0f)
        path.lineTo(w, 0f)
        // The 5f is raw pixels, not scaled by density, and keeps the curve's lowest point 5 pixels
        // above the bottom.
        path.lineTo(w, h - (circleSize / 2 + 5f))
        path.lineTo(0f, h - (circleSize / 2 + 5f))

        // Sweeping 0 to 180 degrees adds the lower half of that ellipse as its own contour. At
        // width 2w it overhangs both sides, so only its shallow middle lies within the width.
        path.addArc(rect.translate(-w / 2f, h - (circleSize + 5f)), 0f, 180f)

        return Outline.Generic(path)
    }

}

@Preview
@Composable
fun CurvedBottomShapePreview() {
    /* To display and verify shapes quickly */
    Box(
        modifier = Modifier
            .size(width = 100.dp, height = 200.dp)
            .clip(CurvedBottomShape())
            .background(Color.Black)
    )
}
