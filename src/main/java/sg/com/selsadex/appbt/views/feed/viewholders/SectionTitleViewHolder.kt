/*
 * Binds a section title card and reports a click on it as categoryClicked for the row's current
 * layout position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.SectionTitleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class SectionTitleViewHolder(
    val cardView: SectionTitleCardView, val clickListener: OnFeedAdapterClickListener? = null) :
    BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
        // Done once at creation; when titleView is null, no caps are set and the click handler is
        // still attached.
        cardView.titleView?.setAllCaps(true)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View?) {
        clickListener?.categoryClicked(getLayoutPosition())
    }
}
