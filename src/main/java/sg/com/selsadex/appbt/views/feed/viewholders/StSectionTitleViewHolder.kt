/*
 * Binds a section-title card by rendering the CardData, and its onClick reports the row position
 * to clickListener.categoryClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.StSectionTitleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class StSectionTitleViewHolder constructor(
        private val sectionTitleCardView: StSectionTitleCardView,
        private val clickListener: OnFeedAdapterClickListener? = null
) :BaseCardViewHolder(sectionTitleCardView), View.OnClickListener {

    override fun bind(data: CardData) {
            sectionTitleCardView.render(data)
    }

    override fun onClick(v: View?) {
        // A null listener makes the click a no-op.
        clickListener?.categoryClicked(layoutPosition)
    }
}
