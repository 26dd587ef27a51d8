/*
 * Holds one card inside a carousel: it renders card data into a BaseCardView and relays the card's
 * share, root, category and bookmark clicks to an optional feed listener, passing both the
 * carousel's position and the child's position. The relay object is built once at construction and
 * attached again on each bind.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.BaseCardView
import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class CarouselChildViewHolder
constructor(
    val cardView: BaseCardView,
    val parentPosition: Int,
    private val listener: OnFeedAdapterChildClickListener? = null
) : CarouselView.ViewHolder(cardView) {

    // Stays null when no listener is given, and then bind attaches no click listener at all.
    private var childListenerAdapter: BaseCardView.ViewListener? = null

    init {
        cardView.init()
        listener?.let { childListener ->
            childListenerAdapter = object : BaseCardView.ViewListener{
                override fun shareClicked(parentPosition: Int, childPosition: Int){
                    childListener.shareClicked(parentPosition, childPosition)
                }

                override fun rootClicked(parentPosition: Int, childPosition: Int) {
                    childListener.rootClicked(parentPosition, childPosition)
                }

                override fun categoryClicked(parentPosition: Int, childPosition: Int) {
                    childListener.categoryClicked(parentPosition, childPosition)
                }

                override fun bookmarkClicked(parentPosition: Int, childPosition: Int) {
                    childListener.bookmarkClicked(parentPosition, childPosition)
                }

            }
        }
    }

    fun bind(data: CardData) {
        cardView.render(data)
        childListenerAdapter?.let {
            // The child index is read from the holder's layout position when bind runs, while
            // parentPosition is fixed when the holder is created.
            cardView.setClickListener(it, parentPosition, getLayoutPosition())
        }
    }
}
