/*
 * Renders a section footer card and reports any tap on it as a root click at its adapter position.
 * Taps are ignored when no listener is given.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ZbSectionFooterCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class ZbSectionFooterViewHolder(
    private val cardView: ZbSectionFooterCardView,
    private val listener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The tapped view is not checked, because only the card itself has this click listener.
        listener?.rootClicked(layoutPosition)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }
}
