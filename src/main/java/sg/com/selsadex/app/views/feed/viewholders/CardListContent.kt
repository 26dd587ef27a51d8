package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.compose.ZbSmallHeadlineCard
import sg.com.selsadex.app.views.compose.ZbStandardCard
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * Compose content for a group of cards. The first card is rendered as a standard card with the
 * intro tooltip anchor, and the rest as small headlines.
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
                        {
                            // The adapter position is read at click time, so it reflects the
                            // holder's current binding.
                            viewHolder.listener?.articleSelected(viewHolder.bindingAdapterPosition, cardData)
                        },
                        { anchor -> viewHolder.startIntroTooltip(anchor, index) },
                        showDivider = false
                    )
                } else {
                    ZbSmallHeadlineCard(
                        cardData,
                        index == cards.size - 1,
                        deferredAction = { viewHolder.resetCacheView(index) },
                        articleSelectedAction = {
                            viewHolder.listener?.articleSelected(viewHolder.bindingAdapterPosition, cardData)
                        }
                    )
                }
            }


        }


    }
}
