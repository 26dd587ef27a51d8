/*
 * Binds one card to an opinion card view and maps clicks to listener calls using the row's current
 * layout position. The bookmark and share views report separately, and a click anywhere else on
 * the card is reported as rootClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.RegularOpinionCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class RegularOpinionViewHolder(val cardView: RegularOpinionCardView, val clickListener: OnFeedAdapterClickListener? = null) :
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
     * The last branch catches the card itself; a null listener drops every click.
     */
    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) clickListener?.bookmarkClicked(layoutPosition)
        else if (v == cardView.shareView) clickListener?.shareClicked(layoutPosition)
        else clickListener?.rootClicked(layoutPosition)
    }
}
