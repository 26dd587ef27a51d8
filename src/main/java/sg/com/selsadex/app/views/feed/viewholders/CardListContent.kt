package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActions
import sg.com.selsadex.app.views.compose.ZbSmallHeadlineCard
import sg.com.selsadex.app.views.compose.ZbStandardCard
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * Compose content for a group of cards. The first card is rendered as a standard card, and the rest
 * as small headlines; a tap reports the row's position and the card's index.
 */
class CardListContent(
    private val cards: List<CardData>,
    private val viewHolder: ZbSmallHeadlineCardViewHolder
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.getBackgroundPrimaryColor())
        ) {
            cards.forEachIndexed { index, cardData ->
                if (index == 0) {
                    ZbStandardCard(
                        cardData,
                        onVisible = {},
                        onItemClicked = TooltipActions(viewHolder, index, 2),
                        showDivider = false
                    )
                } else {
                    ZbSmallHeadlineCard(
                        cardData,
                        index == cards.size - 1,
                        onItemClicked = { viewHolder.childClickListener?.rootClicked(viewHolder.layoutPosition, index) },
                        onVisible = {}
                    )
                }
            }


        }


    }
}
