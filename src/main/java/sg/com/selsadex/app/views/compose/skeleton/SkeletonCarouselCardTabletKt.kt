/*
 * Draws a tablet carousel placeholder: a padded Row places text-line placeholders beside an image
 * block, and a divider is drawn over the card's bottom edge.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * Skeleton loading card for the tablet carousel section.
 * Layout: three text lines on the left, image on the right, divider at the bottom.
 */
@Composable
fun SkeletonCarouselCardTablet(modifier: Modifier = Modifier) {
    // The Box lets the divider sit over the Row's bottom padding instead of adding height below
    // it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // The text column and the image each take weight 1f, so they split the row evenly: at
        // 768dp wide, 728dp remain after padding, giving 364dp each and an image about 243dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Text block (left)
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two lines fill the column and the last is fixed at 120dp, so the block ends on a
                // shorter line.
                SkeletonTextLines(
                    lines = listOf(
                        SkeletonLineWidth.Fraction(1f),
                        SkeletonLineWidth.Fraction(1f),
                        SkeletonLineWidth.Fixed(120.dp)
                    )
                )
            }

            // Image (right)
            SkeletonImageBlock(
                Modifier
                    .weight(1f)
                    .aspectRatio(1.5f)
            )
        }

        // Padding after align insets the divider 20dp on each side, matching the Row's content
        // edges.
        SkeletonDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
        )
    }
}
