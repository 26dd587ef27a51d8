/*
 * Draws a horizontal dotted line across the full width of a canvas whose height the caller sets.
 * Dp sizes are turned into pixels with the current density, the dot pattern comes from a dash path
 * effect, and the line is drawn at the canvas's vertical center between the start and end insets.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.theme.AppTheme

@Composable
fun DottedDivider(
    color: Color,
    height: Dp,
    strokeThickness: Dp,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
    dotGap: Dp = 1.dp,   // gap between dots
    dotSize: Dp = 1.dp,   // dot size (independent of strokeThickness)
) {
    val density = LocalDensity.current

    // Drawing APIs work in pixels, so each Dp is converted here; at density 2, a 1.dp stroke is
    // 2px.
    val stroke = with(density) { strokeThickness.toPx() }
    val insetStartPx = with(density) { insetStart.toPx() }
    val insetEndPx = with(density) { insetEnd.toPx() }

    val dotSizePx = with(density) { dotSize.toPx() }
    val dotGapPx = with(density) { dotGap.toPx() }

    // The intervals alternate drawn and skipped lengths along the line, so dotSize sets the dot
    // length and strokeThickness sets its thickness.
    val dotsPathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(dotSizePx, dotGapPx),
        phase = 0f
    )

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // For example, with a width of 300px and insets of 16px each, the line runs from x=16 to
        // x=284.
        val y = size.height / 2f
        drawLine(
            color = color,
            start = Offset(insetStartPx, y),
            end = Offset(size.width - insetEndPx, y),
            strokeWidth = stroke,
            pathEffect = dotsPathEffect
        )
    }
}

@Preview
@Composable
private fun DottedDividerPreview() {
    // The preview leaves the insets at zero and the dots and gaps at 1.dp.
    DottedDivider(
        color = AppTheme.colors.primary,
        height = AppTheme.dimens.dimen2,
        strokeThickness = AppTheme.dimens.dimen2,
    )
}
