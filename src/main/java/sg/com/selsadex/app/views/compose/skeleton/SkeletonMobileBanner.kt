/*
 * Draws a loading placeholder for a single full-width banner: an image block with 20dp side and
 * 8dp vertical padding, kept at a 340:90 shape, then a 4dp theme divider, all on the theme's
 * primary background. The Column stacks the two top to bottom, so the divider always sits directly
 * under the block.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * Skeleton placeholder for the mobile banner loading state.
 * Uses [SkeletonImageBlock] for image placeholder and [HorizontalDivider].
 *
 * @param modifier Modifier for the skeleton root
 */
@Composable
fun SkeletonMobileBanner(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                ),
        ) {
            // The height follows the width through aspectRatio: on a 360dp-wide screen the block
            // is 320dp wide after padding, so it is 320 × 90 / 340 ≈ 84.7dp tall.
            SkeletonImageBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(340f / 90f),
                false,
            )
        }

        // This sits outside the padded Box, so the divider spans the full width.
        HorizontalDivider(
            thickness = 4.dp,
            color = AppTheme.colors.zaobao.dividerPrimary,
        )
    }
}
