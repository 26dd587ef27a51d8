/*
 * Shows a list of cards as a horizontally swipeable carousel, with a row of page-indicator dots
 * underneath. One pager state drives three things: which card is visible, how large each card is
 * drawn, and which dot is highlighted. The composable reports page changes through onItemSwiped
 * and card taps through onItemClicked, passing the item and its page index to each. A preview
 * supplies three sample items.
 */
package sg.com.selsadex.android.card.compose.discovercardview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn
import kotlinx.coroutines.flow.distinctUntilChanged
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * Both callbacks receive the item together with its page index. Passing a state lets the caller
 * observe or drive the pager. Without one, a state is remembered inside this composable.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ComposeCarouselView(discoverCardItems: List<DiscoverCardItem<CardData>>,
                        onItemClicked: (DiscoverCardItem<CardData>, Int) -> Unit,
                        onItemSwiped: (DiscoverCardItem<CardData>, Int) -> Unit,
                        state: PagerState? = null
) {
    // The caller's state takes precedence. The remembered fallback survives recomposition but
    // belongs to this call site.
    val pagerState = state ?: rememberPagerState()
    // snapshotFlow also emits the current value when collection starts, so onItemSwiped runs once
    // for the first visible page, if there is one. distinctUntilChanged then limits it to real page
    // changes. The effect restarts only when pagerState changes, and reads the latest items and
    // callback that the parent passed.
    val currentItems by rememberUpdatedState(discoverCardItems)
    val currentOnItemSwiped by rememberUpdatedState(onItemSwiped)
    LaunchedEffect(pagerState) {
        // Collect from the pager state a snapshotFlow reading the currentPage
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            currentItems.getOrNull(page)?.let { currentOnItemSwiped(it, page) }
        }
    }
    Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                        top = AppTheme.dimens.padding_normal,
                        bottom = AppTheme.dimens.padding_large
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

    ) {
        // The pager shows one page per item, so an empty list shows no cards and no dots. The 56dp
        // horizontal content padding narrows each page, letting the neighbouring cards peek in at
        // both edges with 4dp between them.
        HorizontalPager(
            count = discoverCardItems.size,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.padding_tiny),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 56.dp),
            itemSpacing = 4.dp,
        ) { page ->

            Card(
                    modifier = Modifier
                        .graphicsLayer {
                            // The offset is the distance of this page from the current scroll
                            // position, measured in pages. The absolute value makes cards on the
                            // left and right shrink alike.
                            val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue

                            // We animate the scale, between 95% and 100%
                            lerp(
                                    start = 0.95f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            ).also { scale ->
                                scaleX = scale
                                // Example: an offset of 0 gives a fraction of 1 and a scale of
                                // 1.0. An offset of 0.5 gives 0.5 and 0.975. An offset of 1 or
                                // more is clamped to give 0.95, so off-centre cards never shrink
                                // below 95%.
                                scaleY = scale
                            }
                        },
                    shape = RoundedCornerShape(5.dp),
                    elevation = 0.dp
            ) {
                // Indexing by page stays within bounds because the pager count equals the list
                // size. The page index is added here, since the card view's own callback passes
                // only the item.
                DiscoverCardView(discoverCardItems[page], { discoverCardItem ->
                    onItemClicked(discoverCardItem, page)
                })
            }
        }
        // Separates the cards from the indicator row by the theme's large padding.
        Spacer(Modifier.height(AppTheme.dimens.padding_large))
        Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top

        ) {

            // Draws one dot per item, in list order, so dot i stands for page i.
            for (i in discoverCardItems.indices) {
                // Only the dot whose index equals currentPage gets the selected colour. Reading
                // currentPage here makes the row recompose as the page changes.
                val color =
                    if (pagerState.currentPage == i) AppTheme.colors.card.indicatorSelectedColor else AppTheme.colors.card.indicatorUnselectedColor
                // Padding is applied before clip and size, so the 2dp stays transparent outside
                // the circle. Each dot takes 10dp in total, with a 6dp visible circle.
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

@Preview(showBackground = true)
@Composable
fun ComposeCarouselViewPreview() {
    // Builds three sample items whose text is numbered 1 to 3, each with white, centred 20sp text
    // and a default CardData.
    val discoverCardItems = mutableListOf<DiscoverCardItem<CardData>>()
    (1..3).forEach {
        discoverCardItems.add(
            DiscoverCardItem(
                "",
                "Our Padang: The green, green grass of home $it",
                TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
                CardData()
            )
        )
    }
    // Both callbacks do nothing. With a null state, the carousel uses its own remembered pager
    // state.
    ComposeCarouselView(discoverCardItems = discoverCardItems, onItemClicked = { _, _ ->
    }, onItemSwiped = { _, _ ->

    }, state = null)
}
