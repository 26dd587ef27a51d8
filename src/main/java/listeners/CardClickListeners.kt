/*
 * The view listener and both positions are fixed when a listener is built and never change, so a
 * card that moves to another position needs a new listener to report the new one. The tapped View
 * is not passed on, and each class differs only in the ViewListener method it calls.
 */
package listeners

import android.view.View
import sg.com.selsadex.android.card.views.BaseCardView

/*
 * The card views' click listeners: each hands a tap on its part of a card to the card's ViewListener,
 * with the card's positions.
 */

class BookmarkClickListener(
    private val viewListener: BaseCardView.ViewListener,
    private val parentPosition: Int,
    private val layoutPosition: Int
) : View.OnClickListener {
    /**
     * Taps on the bookmark part go to bookmarkClicked; the other three classes below have the same
     * shape.
     */
    override fun onClick(v: View) = viewListener.bookmarkClicked(parentPosition, layoutPosition)
}

class ShareClickListener(
    private val viewListener: BaseCardView.ViewListener,
    private val parentPosition: Int,
    private val layoutPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View) = viewListener.shareClicked(parentPosition, layoutPosition)
}

class CategoryClickListener(
    private val viewListener: BaseCardView.ViewListener,
    private val parentPosition: Int,
    private val layoutPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View) = viewListener.categoryClicked(parentPosition, layoutPosition)
}

class CardClickListener(
    private val viewListener: BaseCardView.ViewListener,
    private val parentPosition: Int,
    private val layoutPosition: Int
) : View.OnClickListener {
    /**
     * The card's root tap goes to rootClicked rather than to one of the part callbacks.
     */
    override fun onClick(v: View) = viewListener.rootClicked(parentPosition, layoutPosition)
}
