/*
 * Renders one image card inside a stack and reports taps on the card, its bookmark view and its
 * share view to the child listener. Each call carries two indices: parentPosition, fixed when the
 * holder is created, and the holder's own layoutPosition. No autoplay handling is done here.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ZbImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class ZbStackImageViewHolder(
    val cardView: ZbImageCardView,
    private val parentPosition: Int,
    private val childListener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        childListener?.apply {
            when (v) {
                cardView.bookmarkView -> {
                    bookmarkClicked(parentPosition, layoutPosition)
                }
                cardView.shareView -> {
                    shareClicked(parentPosition, layoutPosition)
                }
                else -> {
                    // Any other view, including the card root, becomes a root click. This holder
                    // has no video-player branch.
                    rootClicked(parentPosition, layoutPosition)
                }
            }
        }
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }
}
