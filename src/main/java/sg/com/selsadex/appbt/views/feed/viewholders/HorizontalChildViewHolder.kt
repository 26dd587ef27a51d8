/*
 * Binds one card inside a horizontal row and reports taps with two coordinates. The first is the
 * row's position in the outer feed, fixed when the holder is built. The second is this card's
 * layoutPosition within the row. The root, category, share and bookmark views all go through the
 * single onClick.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ZbHorizontalImageCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class HorizontalChildViewHolder(
    val view: View,
    private val parentPosition: Int,
    private val clickListener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener {
    /**
     * This property is declared before init, so it is assigned before init runs. If findViewById
     * returns null here, building the holder fails with a NullPointerException.
     */
    private val cardView: ZbHorizontalImageCardView = view.findViewById(R.id.cardImage)

    init {
        val spacing = view.resources
            .getDimensionPixelSize(R.dimen.spacing_4dp)
        cardView.setOnClickListener(this)
        // Insets the image by 4dp on each side, a quarter of the featured cards' 16dp.
        cardView.getImageView().setMargins(spacing, spacing, spacing, spacing)
        cardView.categoryView.isAllCaps = true
        cardView.categoryView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) {
            clickListener?.bookmarkClicked(parentPosition, layoutPosition)
        } else if (v == cardView.shareView) {
            clickListener?.shareClicked(parentPosition, layoutPosition)
        } else if (v == cardView.categoryView) {
            clickListener?.categoryClicked(parentPosition, layoutPosition)
        } else {
            clickListener?.rootClicked(parentPosition, layoutPosition)
        }
    }
}
