/*
 * Draws a dashed divider on a Canvas, picking the horizontal or vertical form from DividerType and
 * passing the color to an IndicatorDrawBlock that does the drawing.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sg.com.selsadex.app.views.compose.IndicatorDrawBlock

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    type: DividerType = DividerType.Horizontal

) {
    when (type) {
        DividerType.Horizontal -> {
            DashedDividerHorizontal(modifier, color)
        }

        DividerType.Vertical -> {
            DashedDividerVertical(modifier, color)
        }
    }
}


@Composable
fun DashedDividerHorizontal(modifier: Modifier, color: Color) {
    Canvas(
        modifier =
            modifier
                .fillMaxWidth(),
        onDraw = remember(color) { IndicatorDrawBlock(color, 2) }
    )
}

@Composable
fun DashedDividerVertical(modifier: Modifier, color: Color) {
    // No size is added here, unlike the horizontal form, so the caller's modifier must set the
    // canvas width and height.
    Canvas(
        modifier = modifier,
        onDraw = remember(color) { IndicatorDrawBlock(color, 1) }
    )
}
