package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActions
import sg.com.selsadex.app.views.compose.ZbStandardCard
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The feed's multi-standard row (CardType.MULTI_STANDARD; MULTI_STANDARD_MEDIUM, its tablet size): each of its articles as a standard card.
 * A tap on one reports the row's position and the article's index to childClickListener.
 */
class ZbMultiStandardCardViewHolder(
    private val composeView: ComposeView,
    val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(composeView) {

    override fun bind(list: List<CardData>) {
        composeView.setContent {
            AppTheme {
                Column {
                    list.forEachIndexed { index, cardData ->
                        ZbStandardCard(cardData, onVisible = {}, onItemClicked = TooltipActions(this@ZbMultiStandardCardViewHolder, index, 1))
                    }
                }
            }
        }
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
