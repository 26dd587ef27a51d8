/*
 * Draws a horizontal divider with start and end padding, either dotted or solid. The dotted form
 * draws a line on a Canvas using the given path effect. The solid form uses Material3's
 * HorizontalDivider with the given thickness.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ComposeDivider(
    paddingStart: Dp,
    paddingEnd: Dp,
    pathEffect: PathEffect,
    color: Color,
    shouldMakeDottedDivider: Boolean = false,
    thickness: Dp = 0.dp
) {
    // Only the dotted branch uses pathEffect, and only the solid branch uses thickness.
    if (shouldMakeDottedDivider) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingStart,
                    top = 0.dp,
                    end = paddingEnd,
                    bottom = 0.dp
                )
        ) {
            // The line runs at y = 1 from x = 1 to the full width, with a fixed 6-pixel stroke
            // that does not depend on the thickness parameter.
            drawLine(
                color,
                start = Offset(1F, 1F),
                end = Offset(size.width, 1F),
                strokeWidth = 6F,
                pathEffect = pathEffect
            )
        }
    } else {
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = paddingStart,
                    top = 0.dp,
                    end = paddingEnd,
                    bottom = 0.dp
                ),
            thickness = thickness,
            color = color
        )
    }

}
