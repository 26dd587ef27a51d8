package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Base for the featured medium and small holders. Category text shows in caps, and unlike
 * FeaturedOpinionViewHolder, category taps get their own callback.
 */
open class ImageViewHolder(
    private val cardView: ImageCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {
    init {
        cardView.setOnClickListener(this)
        cardView.getBookmarkView().setOnClickListener(this)
        cardView.getShareView().setOnClickListener(this)
        cardView.getCategoryView().isAllCaps = true
        cardView.getCategoryView().setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    /**
     * Any click not on bookmark, share or category, including the card root, reports rootClicked.
     */
    override fun onClick(v: View) {
        if (v == cardView.getBookmarkView()) {
            clickListener?.bookmarkClicked(layoutPosition)
        } else if (v == cardView.getShareView()) {
            clickListener?.shareClicked(layoutPosition)
        } else if (v == cardView.getCategoryView()) {
            clickListener?.categoryClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }
}
