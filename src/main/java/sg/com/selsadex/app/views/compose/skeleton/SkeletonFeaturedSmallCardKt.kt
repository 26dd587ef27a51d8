/*
 * Draws a featured-small placeholder that stacks a full-width image block over text-line
 * placeholders, with a divider at the bottom that can be hidden.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * Skeleton loading card for the featured-small section.
 * Layout: Full-width image → spacing → text lines, with an optional divider at the bottom.
 */
@Composable
fun SkeletonFeaturedSmallCard(
    modifier: Modifier = Modifier,
    shouldShowDivider: Boolean = true
) {
    // The bottom padding is 0 so the divider touches the card's lower edge, while the start and
    // end padding also inset the divider by 20dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full-width image
            SkeletonImageBlock(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
            )
            // At 360dp wide, the image is 320dp wide and about 213dp tall at ratio 1.5, and this
            // 16dp gap follows it.
            Spacer(Modifier.height(16.dp))
            // This 16dp bottom padding keeps the text clear of the divider and stays even when the
            // divider is hidden.
            SkeletonTextLines(Modifier.padding(bottom = 16.dp))
        }

        // The divider is drawn over the Column's bottom edge, so hiding it leaves the card's
        // height unchanged.
        if (shouldShowDivider) {
            SkeletonDivider(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
