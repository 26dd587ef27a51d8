/*
 * Renders one tablet carousel page: the card at the page index in a clickable box, with a position
 * badge over its top-end corner. Page clicks report only the index. Actions from
 * CarouselCardItemTablet report this page's own card and index.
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
fun PagerScope.TabletCarouselCardPage(
    index: Int,
    cards: List<CardData>,
    onCardClick: (Int) -> Unit,
    onCardAction: (CardData, Int) -> Unit,
) {
    // Throws if index is outside cards.
    val card = cards[index]
    // Keyed on the callback and index, so the click lambda stays the same across recompositions.
    val clickCallback = remember(onCardClick, index) {
        { onCardClick(index) }
    }
    // Reports the action for this page's card and position
    val bookmarkCallback = remember(onCardAction, card, index) {
        { _: CardData -> onCardAction(card, index) }
    }
    Box(
        modifier = Modifier.clickable(onClick = clickCallback),
        contentAlignment = Alignment.TopStart,
    ) {
        // Whatever item CarouselCardItemTablet hands back is discarded in favour of the captured
        // card, which is why card is also a key of that remember.
        CarouselCardItemTablet(card, onSelected = bookmarkCallback)
        // Drawn after the card, so it overlays it; for example, index 2 of 4 cards reads 3/4.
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
