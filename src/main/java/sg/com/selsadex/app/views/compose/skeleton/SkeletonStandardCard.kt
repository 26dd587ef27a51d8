/*
 * Draws a loading placeholder for a standard list card: text lines on the left fill the remaining
 * width beside a fixed 3:2 image on the right. An optional divider can run along the bottom. A Box
 * stacks the divider over the row rather than below it.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun SkeletonStandardCard(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        // Standard cards: text fills the remaining width beside a fixed-width image
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight makes the text take whatever the fixed-width image leaves: the row width
            // minus 120 dp and 40 dp of padding. Its 8 dp end padding keeps a gap before the
            // image.
            SkeletonTextLines(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            )
            // At 120 dp wide and a 3:2 ratio, the image block is 80 dp tall.
            SkeletonImageBlock(
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(3f / 2f),
            )
        }
        // The divider is aligned to the Box's bottom, so it sits in the row's 16 dp bottom padding
        // without adding height. Its 20 dp insets match the row's.
        if (showDivider) {
            SkeletonDivider(Modifier.align(Alignment.BottomCenter).padding(horizontal = 20.dp))
        }
    }
}
