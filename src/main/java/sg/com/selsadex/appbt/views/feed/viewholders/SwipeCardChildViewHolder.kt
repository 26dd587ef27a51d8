/*
 * Renders one child card inside a swipe carousel and reports each tap with both the parent row and
 * its own position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.SwipeCardChildView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class SwipeCardChildViewHolder(
    var parentPosition: Int = 0,
    private val cardView: SwipeCardChildView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null) : BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
        cardView.imageView.setPlaceHolderImage(R.drawable.st_placeholder_square)
        // The first image's square URL is used only when the list is non-empty and that URL has
        // characters; otherwise the placeholder drawable is rendered.
        if (!data!!.imageUrls.isEmpty() && data!!.imageUrls[0]!!.mobSquare.length > 0) {
            cardView.imageView.render(data!!.imageUrls[0]!!.mobSquare)
        } else {
            cardView.imageView.render(R.drawable.st_placeholder_square)
        }
    }

    override fun onClick(v: View?) {
        // parentPosition stays 0 unless its creator sets it, so clicks report parent row 0 until
        // then.
        childClickListener?.rootClicked(parentPosition,layoutPosition)
    }
}
