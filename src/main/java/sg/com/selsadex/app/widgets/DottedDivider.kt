/*
 * Draws a horizontal dotted line across the full available width, converting each Dp setting to
 * pixels with the current density and passing them to DividerLineDrawer.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dash intervals alternate drawn and gap lengths starting at phase 0, so at density 2 the
 * default 1.dp dot and 1.dp space give 2px on and 2px off; lineHeight sizes the canvas while
 * lineThickness sets the stroke width.
 */
@Composable
fun DottedDivider(
    dividerColor: Color,
    lineHeight: Dp,
    lineThickness: Dp,
    modifier: Modifier = Modifier,
    startSpace: Dp = 0.dp,
    endSpace: Dp = 0.dp,
    dotSpace: Dp = 1.dp,
    dotSize: Dp = 1.dp,
) = Canvas(
    modifier = modifier
        .fillMaxWidth()
        .height(lineHeight),
    onDraw = DividerLineDrawer(
        startInset = with(LocalDensity.current) { startSpace.toPx() },
        endInset = with(LocalDensity.current) { endSpace.toPx() },
        lineColor = dividerColor,
        strokeWidth = with(LocalDensity.current) { lineThickness.toPx() },
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                with(LocalDensity.current) { dotSize.toPx() },
                with(LocalDensity.current) { dotSpace.toPx() },
            ), 0f
        )
    )
)
