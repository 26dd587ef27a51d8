/*
 * Binds one card to a search result card view and forwards clicks to an optional listener with the
 * row's current layout position. Bookmark and share taps have dedicated callbacks, and every other
 * registered click falls through to rootClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.StSearchResultCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class SearchResultViewHolder(val cardView: StSearchResultCardView, val clickListener: OnFeedAdapterClickListener? = null) :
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
     * Reading layoutPosition at click time gives the row's current place, not the one it had when
     * bound.
     */
    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) clickListener?.bookmarkClicked(layoutPosition)
        else if (v == cardView.shareView) clickListener?.shareClicked(layoutPosition)
        else clickListener?.rootClicked(layoutPosition)
    }
}
