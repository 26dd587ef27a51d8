package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.flow.distinctUntilChanged

import kotlin.math.ceil
import kotlin.math.min

import sg.com.selsadex.theme.AppTheme

/**
 * A horizontal carousel of items. Included is a built in dot indicator and a built in padding to show parts of items next to the currently visible item but could be surpressed
 *
 * @param modifier The modifier to apply to this layout.
 * @param itemsPerRow Number of items per row - this would impact the width of the items. Take note that this is only to be applied on wide items.
 * @param onItemSwiped The callback to be invoked when  item is swiped
 * @param separator to control the space between items - if not specified will be evenly distributed using spacedBy arrangement when itemPerRow > 1
 * @param content Composable function to be applied to all items
 *
 * [HorizontalSnippetCarouselWith4ItemsPreview]
 * [HorizontalSnippetCarouselHideIndicatorPreview]
 * [HorizontalSnippetCarouselWithAPartNextItemPreview]
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalSnippetCarousel(
    itemCount: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(initialPage = 0),
    itemsPerRow: Int = 1,
    onItemSwiped: (Int) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(0.dp),
    separator: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.(Int, Int) -> Unit,
) {

    // Page count rounds up so a partial last page still gets its own page, e.g. 5 items at 2 per
    // row give 3 pages. itemsPerRow must be at least 1.
    val pageCount: Int = ceil(itemCount.toDouble() / itemsPerRow).toInt()

    // Observe for swipes
    val currentOnItemSwiped = rememberUpdatedState(onItemSwiped)
    LaunchedEffect(state) {
        // snapshotFlow emits the initial page too, so onItemSwiped also fires once on first
        // composition. The index passed is a page index, not an item index. The effect is keyed
        // only on state, but always calls the latest onItemSwiped lambda.
        snapshotFlow { state.currentPage }.distinctUntilChanged().collect { index -> currentOnItemSwiped.value(index) }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Pages have no spacing of their own. Gaps inside a page come from the separator, or from
        // spacedBy padding_medium when no separator is given.
        HorizontalPager(
            count = pageCount,
            modifier = Modifier.fillMaxWidth(),
            state = state,
            reverseLayout = false,
            itemSpacing = 0.dp,
            contentPadding = contentPadding,
            verticalAlignment = Alignment.Top,
            content = {

                val pageIndex = it

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    horizontalArrangement = if (separator != null) Arrangement.Start else Arrangement.spacedBy(
                        AppTheme.dimens.padding_medium
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    val startIndex = pageIndex * itemsPerRow
                    // Clamped to itemCount so the last page stops at the final item, e.g. page 2
                    // of 5 items at 2 per row covers only index 4.
                    val lastIndex = min(startIndex + itemsPerRow, itemCount)
                    for (itemIndex in startIndex until lastIndex) {
                        // Content gets both the item index and the page it sits on.
                        content(itemIndex, pageIndex)

                        // Separators go only between items on the same page, never after the last
                        // one.
                        if (separator != null && itemIndex != (lastIndex - 1)) separator()
                    }
                }
            }
        )

        // A single page shows no indicator or the spacer above it.
        if (pageCount > 1) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.padding_large))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // There is one dot per page, not per item.
                repeat(pageCount) { iteration ->

                    val color = if (state.currentPage == iteration) AppTheme.colors.card.indicatorSelectedColor
                    else AppTheme.colors.card.indicatorUnselectedColor

                    // Padding is applied before clipping, so the 2dp gap stays outside the 6dp
                    // coloured circle.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(6.dp)
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun HorizontalSnippetCarouselWithAPartNextItemPreview() = AppTheme {
    // The 48dp end padding leaves room for the next page to show at the edge.
    HorizontalSnippetCarousel(
        itemCount = 3,
        contentPadding = PaddingValues(end = 48.dp),
        separator = { Spacer(modifier = Modifier.width(8.dp)) },
    ) { itemIndex, _ ->
        BasicText(text = "Item $itemIndex")
    }
}

@Composable
@Preview(showBackground = true)
fun HorizontalSnippetCarouselWith4ItemsPreview() = AppTheme {
    HorizontalSnippetCarousel(
        itemCount = 4,
        itemsPerRow = 2,
        separator = { Spacer(modifier = Modifier.width(8.dp)) },
    ) { itemIndex, _ ->
        BasicText(text = "Item $itemIndex")
    }
}

@Composable
@Preview(showBackground = true)
fun HorizontalSnippetCarouselHideIndicatorPreview() = AppTheme {
    // Two items at 2 per row make one page, so the indicator is hidden.
    HorizontalSnippetCarousel(
        itemCount = 2,
        itemsPerRow = 2,
        separator = { Spacer(modifier = Modifier.width(8.dp)) },
    ) { itemIndex, _ ->
        BasicText(text = "Item $itemIndex")
    }
}
