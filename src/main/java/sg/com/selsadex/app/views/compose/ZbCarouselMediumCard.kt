/*
 * Shows a horizontally paged carousel of medium tiles built from a list of card data, with a thin
 * divider underneath. The caller may pass its own pager state; otherwise one is remembered whose
 * page count follows the list size. Each page looks up its item by page index, passes it to the
 * content callback and then draws a TileMediumV2 whose click reports that page index.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

@Composable
fun ZbCarouselMediumCard(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState? = null,
    content: (CardData, Int) -> Unit = { _, _ -> },
) {
    // Falls back to a pager state with one page per item
    val pagerState = state ?: rememberPagerState(
        pageCount = { items.size }
    )

    // Content padding, currently the same for every page.
    val paddingValues = when (pagerState.currentPage) {
        // Page 0 gets a 20.dp leading inset and no trailing inset, so the first card starts 20.dp
        // in from the pager's left edge.
        0 -> PaddingValues(start = 20.dp, end = 0.dp)
        else -> PaddingValues(start = 20.dp, end = 0.dp)
    }

    // Keyed on the pager state, so the padding computed on the first composition is kept until a
    // different state object is passed in; later page changes recompute paddingValues but never
    // write it here.
    val paddingState = remember(pagerState) {
        mutableStateOf(paddingValues)
    }

    // The 20.dp end padding here plus the pager's 20.dp start content padding leaves equal 20.dp
    // margins around each full-width page.
    Column(
        modifier = modifier
            .background(AppTheme.colors.getBackgroundPrimaryColor())
            .padding(top = 16.dp, end = 20.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pages index straight into items, so a caller-supplied state with more pages than items
        // makes items[page] throw. PageSize.Fill makes each page as wide as the pager minus its
        // content padding.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = paddingState.value,
            pageSize = PageSize.Fill,
            pageSpacing = 20.dp,
            snapPosition = SnapPosition.Start,
            pageContent = { page ->
                val cardData = items[page]
                content(cardData, page)
                TileMediumV2(
                    cardData = cardData,
                    onItemClicked = { onItemClicked(page) },
                )
            },
        )

        // Indented 20.dp at the start to line up with the cards; the end inset comes from the
        // Column padding.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 0.dp,
                ),
            thickness = 1.dp,
            color = AppTheme.getDividerPrimaryColor(),
        )
    }
}

@PreviewScreenSizes
@Composable
fun ZbCarouselMediumCardPreview() {
    // Previews three sample items with a no-op click handler and the default pager state.
    ZbCarouselMediumCard(
        items = listOf(
        CardData(
            cardSubType = "新闻",
            contentTitle = "Item 1",
            metadataDate = "DD/MM/YYYY",
        ),
          CardData(
            cardSubType = "新闻",
              contentTitle = "Item 2",
            metadataDate = "DD/MM/YYYY",
        ),
          CardData(
            cardSubType = "新闻",
              contentTitle = "Item 3",
            metadataDate = "DD/MM/YYYY",
        )
        ),
        onItemClicked = { pos -> }
    )
}
