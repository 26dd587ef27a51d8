/*
 * Renders a list of cards through the Compose MoreOnTopicCardView inside a ComposeView, themed
 * with AppTheme and the more-on-topic typography. Card clicks are reported as root clicks, with
 * this holder's layoutPosition and the value the card view passes back.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.android.card.compose.MoreOnTopicCardView
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.typographyMoreOnTopic

class MoreOnTopicViewHolder(
    private val composeView: ComposeView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(composeView) {

    /**
     * This is read inside the composed content; as a plain property, a later change does not by
     * itself recompose it, so it needs to be set before bind.
     */
    var title: String = ""

    init {
        composeView.setBackgroundResource(R.drawable.bg_card_default)
    }

    override fun bind(list: List<CardData>) {
        composeView.setContent {
            AppTheme {
                MoreOnTopicCardView(list, title, typographyMoreOnTopic()) {
                    childClickListener?.rootClicked(layoutPosition, it)
                }
            }
        }
    }

    /**
     * Visitors get no callback from this holder.
     */
    override fun accept(v: ViewHolderVisitor) {
    }
}
