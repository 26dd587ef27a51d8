/*
 * Draws the homepage placeholder as a single full-size lazy list. Unlike the other skeletons, it
 * varies by device inside the builder rather than by choice of container. Tablets get a fixed-size
 * carousel card, a standard card, a short-video card, a row of small featured cards and twenty
 * grid items. Phones get a full-width standard card, a standard card and twenty grid items.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun HomepageSkeleton(
    isTablet: Boolean,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        content = { buildHomepageSkeletonList(isTablet = isTablet, listScope = this) }
    )
}

private fun buildHomepageSkeletonList(
    isTablet: Boolean,
    listScope: LazyListScope
) {
    if (isTablet) {
        listScope.item {
            // Both dimensions are fixed here, so this card does not scale with the screen.
            SkeletonCarouselCard(
                modifier = Modifier
                    .width(449.dp)
                    .height(266.dp),
            )
        }
        listScope.item {
            SkeletonStandardCard()
        }
        listScope.item {
            // The width is fixed at 449dp and aspectRatio derives the height, so 449 / 1.77 gives
            // about 254dp.
            SkeletonShortVideoCard(
                modifier = Modifier
                    .width(449.dp)
                    .aspectRatio(1.77f),
            )
        }
        listScope.item {
            SkeletonFeaturedSmallCardsRow()
        }
        listScope.items(
            count = 20
        ) {
            SkeletonGridItem()
        }
    } else {
        listScope.item {
            SkeletonStandardCardFull()
        }
        listScope.item {
            SkeletonStandardCard()
        }
        listScope.items(
            count = 20
        ) {
            SkeletonGridItem()
        }
    }
}
