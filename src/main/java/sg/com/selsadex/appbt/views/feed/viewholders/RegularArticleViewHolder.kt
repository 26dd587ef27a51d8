/*
 * Binds one card to an article card view and turns taps into listener calls keyed by the row's
 * current layout position. Bookmark and share each get their own callback, and any other click on
 * the card goes to rootClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.RegularArticleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class RegularArticleViewHolder(val cardView: RegularArticleCardView, val clickListener: OnFeedAdapterClickListener? = null) :
        BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    /**
     * Matches the clicked view against the two child views; with no listener, the click is
     * ignored.
     */
    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) clickListener?.bookmarkClicked(layoutPosition)
        else if (v == cardView.shareView) clickListener?.shareClicked(layoutPosition)
        else clickListener?.rootClicked(layoutPosition)
    }
}
