/*
 * Draws a tablet loading placeholder: a horizontally scrollable row of fixed-width banner blocks,
 * then a 4dp divider. visibleBannerCount sets the default count from the window width so that the
 * row at least covers the screen. Its arithmetic mirrors the row layout: one 20dp leading spacer,
 * then a 335dp block and a 20dp trailing spacer for each item.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import sg.com.selsadex.theme.AppTheme

/**
 * Skeleton placeholder for the mobile banner loading state
 * Uses [SkeletonImageBlock] for image placeholders
 *
 * @param modifier Modifier for the skeleton root
 * @param count Number of skeleton carousel items (defaults to [visibleBannerCount])
 */
@Composable
fun SkeletonMobileBannerTablet(modifier: Modifier = Modifier, count: Int = visibleBannerCount()) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is rounded up, so the last block usually extends past the window edge. The
        // horizontal scroll lets the row lay out wider than the screen instead of squeezing its
        // children.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A count of zero or less draws no blocks, leaving only the vertical padding and the
            // divider.
            for (i in 0 until count) {
                // The leading spacer is added only before the first item, so each gap between
                // blocks stays at 20dp rather than 40dp.
                if (i == 0) Spacer(Modifier.width(20.dp))
                // The width is fixed at 335dp, so the height is always 335 × 90 / 340 ≈ 88.7dp,
                // whatever the window size.
                SkeletonImageBlock(
                    modifier = Modifier
                        .width(335.dp)
                        .aspectRatio(340f / 90f),
                    false,
                )
                Spacer(Modifier.width(20.dp))
            }
        }

        HorizontalDivider(
            thickness = 4.dp,
            color = AppTheme.colors.zaobao.dividerPrimary,
        )
    }
}

/** Number of banners needed to fill the window width, at least 1. */
@Composable
fun visibleBannerCount(): Int {
    // containerSize is in pixels, so it is converted to dp before comparing it with the dp widths
    // used in the layout.
    val screenWidthPx = LocalWindowInfo.current.containerSize.width
    val screenWidthDp = with(LocalDensity.current) { screenWidthPx.toDp() }.value
    val availableWidth = screenWidthDp - 20f  //subtracting the 20dp leading spacer
    val bannerWidthwithSpacing = 355f // 335dp banner width + 20dp spacer
    // For a 1280dp window, (1280 − 20) / 355 ≈ 3.55, which rounds up to 4. A window 20dp wide or
    // narrower gives zero or less, which is raised to 1.
    return ceil(availableWidth / bannerWidthwithSpacing).toInt().coerceAtLeast(1)
}
