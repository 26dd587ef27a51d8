package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The feed's small-headline row (CardType.SMALL_HEADLINE; SMALL_HEADLINE_MEDIUM, its tablet size): its first article as a standard card and
 * the others as small headlines (CardListContent). A tap on one reports the row's position and the
 * article's index to childClickListener.
 */
class ZbSmallHeadlineCardViewHolder(
    private val composeView: ComposeView,
    val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(composeView) {

    override fun bind(list: List<CardData>) {
        val content = CardListContent(list, this)
        composeView.setContent {
            AppTheme {
                content()
            }
        }
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
