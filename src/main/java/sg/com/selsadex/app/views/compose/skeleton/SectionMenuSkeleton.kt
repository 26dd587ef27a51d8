/*
 * Draws a 36dp-high placeholder for a horizontal section menu. A long row of bars sits under a
 * right-aligned cluster made of a fade strip and a circular dot that uses shimmer. Both rows are
 * children of one Box and are drawn in the order they are declared. Because of that order, the
 * second Row paints over the end of the bar row; declaring it first would let the bars cover the
 * fade and the dot.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun SectionMenuSkeleton(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(AppTheme.colors.zaobao.backgroundPrimary)
    ) {
        // With unbounded wrapContentWidth the row may measure wider than the Box. Seventeen 20dp
        // bars plus seventeen 20dp spacers come to 680dp, plus 40dp of padding, so the bars are
        // not squeezed. Start alignment keeps the first bar at the left edge, and any overflow
        // runs past the right end.
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .padding(start = 20.dp, end = 20.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(17) {
                SkeletonBar(height = 28.dp, width = 20.dp)
                // The spacer is added on every repetition, so the last bar is followed by 20dp
                // too.
                Spacer(Modifier.width(20.dp))
            }
        }

        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Over 16dp the gradient goes from transparent to the background colour, so the bars
            // fade out before the solid square.
            Spacer(
                modifier = Modifier
                    .width(16.dp)
                    .fillMaxHeight()
                    .background(brush = Brush.horizontalGradient(colors = listOf(Color.Transparent, AppTheme.colors.zaobao.backgroundPrimary)))
            )

            // The background is applied before the end padding, so it covers the whole 30dp
            // square. The padding shrinks the inner area to 28dp wide, which shifts the centred
            // 20dp dot 1dp to the left.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .background(AppTheme.colors.zaobao.backgroundPrimary)
                    .padding(end = 2.dp)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp)
                        .clip(CircleShape)
                        .shimmer()
                )
            }
        }
    }
}
