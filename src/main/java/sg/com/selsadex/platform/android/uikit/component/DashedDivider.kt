/*
 * Draws one dashed line, horizontal or vertical, as a Compose divider. DashedDivider picks a
 * private drawer by DividerType and passes colour and dash sizes through unchanged. Each drawer
 * fills the caller's constraints along its axis and draws the line through the middle of the other
 * axis. Dash length and gap are pixel floats, not dp.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    dividerType: DividerType = DividerType.Horizontal,
    dashWidth: Float = 10f,
    dashSpacing: Float = 10f
) {
    when (dividerType) {
        DividerType.Vertical -> DashedDividerVertical(
            modifier = modifier,
            color = color,
            dashWidth = dashWidth,
            dashSpacing = dashSpacing
        )
        DividerType.Horizontal -> DashedDividerHorizontal(
            modifier = modifier,
            color = color,
            dashWidth = dashWidth,
            dashSpacing = dashSpacing
        )
    }
}

@Composable
private fun DashedDividerHorizontal(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    dashWidth: Float = 10f,
    dashSpacing: Float = 10f
) {
    Canvas(
        modifier = modifier.fillMaxWidth()
    ) {
        val width = size.width
        val height = size.height
        drawLine(
            color = color,
            start = Offset(0f, height / 2),
            end = Offset(width, height / 2),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashWidth, dashSpacing),
                phase = 0f
            )
        )
    }
}

@Composable
private fun DashedDividerVertical(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    dashWidth: Float = 10f,
    dashSpacing: Float = 10f
) {
    Canvas(
        modifier = modifier.fillMaxHeight()
    ) {
        val width = size.width
        val height = size.height
        drawLine(
            color = color,
            start = Offset(width / 2, 0f),
            end = Offset(width / 2, height),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashWidth, dashSpacing),
                phase = 0f
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HorizontalDashedDividerPreview() {
    Box(
        modifier = Modifier
            .width(100.dp)
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        DashedDivider(
            color = Color.Gray,
            dashWidth = 5f,
            dashSpacing = 2f,
            modifier = Modifier
                .width(50.dp)
                .align(Alignment.Center)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VerticalDashedDividerPreview() {
    Box(
        modifier = Modifier
            .width(100.dp)
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Keeps the 10 px dash and gap defaults, so the orientation and dash sizes differ from the
        // horizontal preview.
        DashedDivider(
            color = Color.Gray,
            modifier = Modifier
                .height(50.dp)
                .align(Alignment.Center),
            dividerType = DividerType.Vertical
        )
    }
}
