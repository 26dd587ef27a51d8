/*
 * Renders one pager page: the card at the page index, a whole-page click that reports the page,
 * and a position badge in the top end corner. Card selection goes through a CardItemClickHandler,
 * which adds the page index to the card callback.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.models.cards.CardData

private class CarouselPageContent(
    private val cards: List<CardData>,
    private val onPageClick: (Int) -> Unit,
    private val onCardClick: (CardData, Int) -> Unit
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // page must be a valid index into cards, or this access throws.
        val cardData = cards[page]
        // Keyed on the callback and page, so the same click lambda is kept across recompositions
        // of that page.
        val onContentClick = remember(onPageClick, page) {
            { onPageClick(page) }
        }
        // Pages count from zero but the badge counts from one: page 2 of 5 cards shows "3/5".
        val pageNumber = page + 1
        Box(
            modifier = Modifier.clickable(onClick = onContentClick),
            contentAlignment = Alignment.TopStart
        ) {
            val onClick = remember(onCardClick, page) {
                CardItemClickHandler(page, 0, onCardClick)
            }
            CarouselCardItem(
                item = cardData,
                onSelected = onClick
            )
            AppIndicatorBadgeLabel(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd),
                text = "$pageNumber/${cards.size}",
                size = AppIndicatorBadgeLabel.Size.SMALL,
                usage = AppIndicatorBadgeLabel.Usage.OVERLAY,
                hierarchy = AppIndicatorBadgeLabel.Hierarchy.SECONDARY,
                content = AppIndicatorBadgeLabel.Content.TEXT
            )
        }
    }
}
