/*
 * Binds a section footer card and reports any click on it as rootClicked for the row's current
 * layout position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.SectionFooterCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class SectionFooterViewHolder(
    val cardView: SectionFooterCardView,
    val clickListener: OnFeedAdapterClickListener? = null
) :
    BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
        // Applied once when the holder is created rather than in bind, so the all-caps title holds
        // for each card it later renders.
        cardView.titleView.setAllCaps(true)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View?) {
        clickListener?.rootClicked(getLayoutPosition());
    }
}
