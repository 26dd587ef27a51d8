/*
 * Draws the default article-list placeholder: a three-column lazy grid of thirty standard cards on
 * tablets, or a lazy list of twenty on phones. Each branch hands its scope to a private builder.
 * Both builders pad every card identically, with medium vertical and small horizontal spacing, so
 * the cards look the same in either layout.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

@Composable
fun DefaultSkeleton(
    isTablet: Boolean,
    modifier: Modifier = Modifier
) {
    if (isTablet) {
        // Fixed(3) always gives three equal columns whatever the width, so thirty items fill ten
        // rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            content = { buildDefaultSkeletonGrid(gridScope = this) }
        )
    } else {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            content = { buildDefaultSkeletonList(listScope = this) }
        )
    }
}

private fun buildDefaultSkeletonList(
    listScope: LazyListScope
) {
    listScope.items(
        count = 20
    ) {
        SkeletonStandardCard(
            modifier = Modifier.padding(
                vertical = AppTheme.sizes.spacingMedium,
                horizontal = AppTheme.sizes.spacingSmall
            )
        )
    }
}

private fun buildDefaultSkeletonGrid(
    gridScope: LazyGridScope
) {
    // This is a separate builder from the list one because LazyGridScope and LazyListScope each
    // declare their own items function.
    gridScope.items(
        count = 30
    ) {
        SkeletonStandardCard(
            modifier = Modifier.padding(
                vertical = AppTheme.sizes.spacingMedium,
                horizontal = AppTheme.sizes.spacingSmall
            )
        )
    }
}
