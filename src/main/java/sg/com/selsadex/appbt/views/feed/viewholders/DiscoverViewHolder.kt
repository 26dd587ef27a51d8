/*
 * Renders card data into a DiscoverCardView and sorts its clicks by source: a tap on the category
 * label is reported as a category click, and any other tap on the card as a root click, both at
 * the holder's layout position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.DiscoverCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class DiscoverViewHolder
constructor(
    private val discoverCardView: DiscoverCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(discoverCardView), View.OnClickListener {

    init {
        discoverCardView.setOnClickListener(this)
        // The category label gets its own listener, so its taps reach onClick with that view
        // rather than the card.
        discoverCardView.categoryView.run {
            setAllCaps(true)
            setOnClickListener(this@DiscoverViewHolder)
        }

    }

    override fun bind(data: CardData) {
        discoverCardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == discoverCardView.categoryView) {
            clickListener?.categoryClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }
}
