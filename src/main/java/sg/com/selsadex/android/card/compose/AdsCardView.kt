/*
 * Draws a full-width column with the given bitmap tiled behind the content, then adds a divider
 * below when pageInfo is "home". The column's laid-out height is stored in remembered state by
 * onGloballyPositioned. That height is then read back as the Canvas height, so the tiled
 * background covers whatever height the content gives the column.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.compose.theme.AppTheme

@Composable
fun AdsCardView(
    bitmap: ImageBitmap,
    pageInfo: String,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so the first frame draws no background. Writing the measured height after
    // layout recomposes the Canvas at its real size.
    val columnHeightDp = remember { mutableStateOf(0.dp) }
    Column(modifier = Modifier.fillMaxWidth().onGloballyPositioned {
        // Pixels become dp through the current density. For example, 300 px at density 2.0 gives
        // 150.dp.
        columnHeightDp.value = with(density) { it.size.height.toDp() }
    }, verticalArrangement = Arrangement.Top) {
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Tiles the bitmap as a background over the column's measured height
            Canvas(modifier = Modifier.fillMaxWidth().height(columnHeightDp.value).clip(shape = RectangleShape)) {
                val paint = Paint().asFrameworkPaint()
                paint.isAntiAlias = true
                // Repeated on both axes, the bitmap tiles from the canvas origin across and down.
                paint.shader = ImageShader(bitmap, TileMode.Repeated, TileMode.Repeated)
                // drawPaint fills the whole clipped canvas with the shader, so no size or position
                // for the tiles is needed.
                drawContext.canvas.nativeCanvas.drawPaint(paint)
                paint.reset()
            }
            content()
        }
    }
    // This is an exact, case-sensitive match, so "Home" shows no divider.
    if (pageInfo == "home") {
        Divider(Modifier.fillMaxWidth(), color = AppTheme.colors.card.sectionLineBreakColor, thickness = AppTheme.dimens.gambit_item_divider_thickness, startIndent = 0.dp)
    }
}
