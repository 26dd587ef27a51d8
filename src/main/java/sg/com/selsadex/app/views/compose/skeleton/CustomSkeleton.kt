/*
 * Draws the placeholder for a custom section, choosing a container from the tablet flag. Tablets
 * get a lazily built list with one full-width carousel followed by twenty padded thumbnails.
 * Phones get an eager scrolling column with a carousel card and two thumbnails. Both fill the
 * available space and paint the theme's primary background.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

@Composable
fun CustomSkeleton(
    isTablet: Boolean,
    modifier: Modifier = Modifier
) {
    if (isTablet) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            content = { buildCustomSkeletonList(listScope = this) }
        )
    } else {
        // With only three placeholders, an eager Column with remembered scroll state is used here
        // instead of a lazy list.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SkeletonCarouselCard()
            SkeletonHorizontalThumbnail()
            SkeletonHorizontalThumbnail()
        }
    }
}

private fun buildCustomSkeletonList(listScope: LazyListScope) {
    listScope.item {
        SkeletonFullWidthCarousel(
            modifier = Modifier.padding(bottom = AppTheme.sizes.spacingMediumLarge)
        )
    }
    // This fixed count of twenty rows follows the single carousel item, and each row gets small
    // horizontal padding.
    listScope.items(20) {
        SkeletonHorizontalThumbnail(horizontalPadding = AppTheme.sizes.spacingSmall)
    }
}
