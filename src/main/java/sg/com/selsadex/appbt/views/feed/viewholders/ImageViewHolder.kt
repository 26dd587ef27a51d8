/*
 * Binds an image card by passing the data to the card view. It routes taps on the root, bookmark,
 * share and category views to the optional listener with the holder's layoutPosition. The featured
 * holders subclass it to reuse this wiring.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

open class ImageViewHolder(
    private val cardView: ImageCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {
    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
        // Category text is shown upper-cased whatever case the data holds.
        cardView.categoryView.isAllCaps = true
        cardView.categoryView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) {
            clickListener?.bookmarkClicked(layoutPosition)
        } else if (v == cardView.shareView) {
            clickListener?.shareClicked(layoutPosition)
        } else if (v == cardView.categoryView) {
            clickListener?.categoryClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }
}
