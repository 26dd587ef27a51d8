/*
 * Shows a bookmarked article card that can be tapped, shared, deleted or swiped away. The holder
 * registers itself as the click listener for the card and its sub-views, and as its swipe
 * listener. It turns each event into a feed listener call at its layoutPosition. The delete icon,
 * the bookmark icon and a left swipe all call bookmarkClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.BookmarkCardView
import sg.com.selsadex.android.card.views.listeners.OnCardSwipedListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class BookmarkCardViewHolder(
    view: BookmarkCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener, OnCardSwipedListener {

    private val cardView = view

    init {
        with(cardView) {
            setOnClickListener(this@BookmarkCardViewHolder)
            setOnCardSwipedListener(this@BookmarkCardViewHolder)
            draggedView.setOnClickListener(this@BookmarkCardViewHolder)
            bookmarkView.setOnClickListener(this@BookmarkCardViewHolder)
            shareView.setOnClickListener(this@BookmarkCardViewHolder)
            imageViewDelete.setOnClickListener(this@BookmarkCardViewHolder)
        }
    }

    override fun bind(data: CardData) {
        // Set before render so bookmark cards always show their date. This changes the CardData
        // object itself, not a copy held by the holder.
        data.styleData.displayDate = true
        with(cardView) {
            render(data)
        }
    }

    override fun onClick(view: View) {
        with(cardView) {
            if (view == bookmarkView) {
                clickListener?.bookmarkClicked(layoutPosition)
            } else if (view == shareView) {
                clickListener?.shareClicked(layoutPosition)
            } else if (view == draggedView) {
                // A tap on the dragged view counts as a tap on the card itself.
                clickListener?.rootClicked(layoutPosition)
            } else if (view == imageViewDelete) {
                clickListener?.bookmarkClicked(layoutPosition)
            } else {
                clickListener?.rootClicked(layoutPosition)
            }
        }
    }

    override fun swipedLeft() {
        clickListener?.bookmarkClicked(layoutPosition)
    }
}
