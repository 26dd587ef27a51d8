/*
 * Draws a full-screen loading placeholder for search results on the theme's primary background, as
 * either a two-column grid or a single-column list. Each branch hands its lazy scope to a private
 * helper, which fills it with a fixed number of identical placeholder items.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

@Composable
fun SearchSkeleton(
    isGrid: Boolean,
    modifier: Modifier = Modifier
) {
    // The two branches need separate helpers because LazyGridScope and LazyListScope are different
    // receiver types, each with its own items overload.
    if (isGrid) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            content = {
                addSkeletonGridItems(scope = this)
            }
        )
    }else{
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.zaobao.backgroundPrimary),
            content = {
                addSkeletonListItems(scope = this)
            }
        )
    }
}

private fun addSkeletonGridItems(
    scope: LazyGridScope
){
    // Thirty cells in two fixed columns make 15 rows; the count does not depend on screen size.
    scope.items(count = 30,
        itemContent = searchStandardCardItem)
}

private fun addSkeletonListItems(
    scope: LazyListScope
){
    // Twenty rows, each drawn by searchListItem.
    scope.items(count = 20,
        itemContent = searchListItem)
}
