/*
 * Binds one child card inside a stacked group. The parent's adapter position is fixed when the
 * holder is built, and this holder's own layoutPosition identifies the child. The constructor sets
 * up the card's styling and click routing once. Each click then reports both positions to
 * childClickListener, chosen by which view was tapped.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PlainImageCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class StackChildViewHolder(
    private val cardView: PlainImageCardView,
    private val parentPosition : Int,
    private val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        // The same 16dp pixel value goes on all four sides of the image.
        val margin = cardView.resources.getDimensionPixelSize(R.dimen.spacing_16dp)

        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)

        cardView.imageView.setMargins(margin, margin, margin, margin)
        cardView.categoryView.isAllCaps = true
        cardView.categoryView.setOnClickListener(this)
        // The description is hidden for every child, and bind does not show it again.
        cardView.descriptionView.visibility = View.GONE

    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    /**
     * Views are matched by identity. The bookmark, share and category views each get their own
     * callback, and any other registered view, which here means the card itself, falls through to
     * rootClicked.
     */
    override fun onClick(v: View) {

        if (v == cardView.bookmarkView) {
            childClickListener?.bookmarkClicked(parentPosition, layoutPosition)
        } else if (v == cardView.shareView) {
            childClickListener?.shareClicked(parentPosition, layoutPosition)
        } else if (v == cardView.categoryView) {
            childClickListener?.categoryClicked(parentPosition, layoutPosition)
        } else {
            childClickListener?.rootClicked(parentPosition, layoutPosition)
        }
    }
}
