/*
 * Wraps one minor card in a group and renders its data. Bookmark, share and other clicks go to an
 * optional listener, along with the group position and this card's slot index.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.MinorCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class MinorCardViewHolder(val view: MinorCardView,
                              private val parentPosition: Int,
                              private val childPosition: Int,
                              private val listener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener {

    /**
     * Card root, bookmark and share views all route to onClick below. There, bookmark and share
     * are told apart by view identity, and anything else counts as a root click.
     */
    init {
        view.setOnClickListener(this)
        view.bookmarkView.setOnClickListener(this)
        view.shareView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        view.render(data)
    }

    override fun onClick(v: View) {
        when (v) {
            view.bookmarkView -> listener?.bookmarkClicked(parentPosition, childPosition)
            view.shareView -> listener?.shareClicked(parentPosition, childPosition)
            else -> listener?.rootClicked(parentPosition, childPosition)
        }
    }
}
