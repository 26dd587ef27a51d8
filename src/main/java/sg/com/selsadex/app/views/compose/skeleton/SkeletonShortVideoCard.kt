/*
 * Draws a loading placeholder for a short-video section: a short title bar above a horizontally
 * scrollable row of portrait image blocks. The caller's modifier styles the outer column, which
 * fills the width and takes the theme's primary background. The count parameter sets how many
 * blocks the row holds.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun SkeletonShortVideoCard(
    modifier: Modifier = Modifier,
    count: Int = 10,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title area is a padded box holding a single 120 by 20 dp bar.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            SkeletonBar(width = 120.dp, height = 20.dp)
        }
        // short videos carousel - horizontally scrollable
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With the default count of 10 this draws ten blocks, while zero or a negative count
            // leaves the row empty. Each block is 146 dp wide and, at 9:16, about 259.6 dp tall.
            repeat(count) {
                SkeletonImageBlock(
                    modifier = Modifier
                        .width(146.dp)
                        .aspectRatio(9f / 16f),
                )
                // A spacer follows every block, including the last. Ten blocks take 10 × (146 + 8)
                // = 1540 dp plus 40 dp of side padding, which is wider than a phone screen, so the
                // row scrolls. The padding comes after horizontalScroll, so it scrolls with the
                // content.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
