/*
 * Renders one page of a medium carousel pager: the card at the page index in a clickable box, with
 * a position badge over its top-end corner. Page clicks report only the index. Card actions report
 * the item handed back by CarouselCardItem, plus the index.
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

@Composable
fun PagerScope.MediumCarouselCardPage(
    index: Int,
    cards: List<CardData>,
    onCardClick: (Int) -> Unit,
    onCardAction: (CardData, Int) -> Unit,
) {
    // index must lie within cards, or the list lookup throws.
    val card = cards[index]
    // Keyed on the callback and index, so the clickable modifier keeps the same lambda across
    // recompositions.
    val clickCallback = remember(onCardClick, index) {
        { onCardClick(index) }
    }
    // Reports the action together with this page's position
    val bookmarkCallback = remember(onCardAction, index) {
        { item: CardData -> onCardAction(item, index) }
    }
    // The badge is declared after the card, so it is drawn on top of it.
    Box(
        modifier = Modifier.clickable(onClick = clickCallback),
        contentAlignment = Alignment.TopStart,
    ) {
        CarouselCardItem(card, onSelected = bookmarkCallback)
        AppIndicatorBadgeLabel(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd),
            text = "${index + 1}/${cards.size}",
            size = AppIndicatorBadgeLabel.Size.SMALL,
            usage = AppIndicatorBadgeLabel.Usage.OVERLAY,
            hierarchy = AppIndicatorBadgeLabel.Hierarchy.SECONDARY,
            content = AppIndicatorBadgeLabel.Content.TEXT,
        )
    }
}
