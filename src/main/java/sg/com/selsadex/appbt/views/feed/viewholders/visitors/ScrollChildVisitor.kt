/*
 * Visitor that moves nested carousels and horizontal lists to a child position when a bind carries
 * a single ChildPositionChanged payload; plain cards and ads ignore it.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.visitors

import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.android.card.views.HorizontalView
import sg.com.selsadex.appbt.views.feed.viewholders.BaseAdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.HorizontalViewHolder

class ScrollChildVisitor(private val payloads: List<Any>) : ViewHolderVisitor {

    override fun visit(element: BaseCardViewHolder) {

    }

    override fun visit(element: BaseAdsViewHolder) {

    }

    override fun visit(element: BaseCarouselViewHolder) {
        // Requires exactly one payload, of type ChildPositionChanged. A position of 0 or below
        // leaves the pager where it is, while for example 3 moves it to page index 3.
        if (payloads.size == 1 && payloads[0] is ChildPositionChanged) {
            val position = (payloads[0] as ChildPositionChanged).position
            if (position > 0) {
                (element.itemView as CarouselView).viewPager.setCurrentItem(position)
            }
        }
    }

    override fun visit(element: HorizontalViewHolder) {
        if (payloads.size == 1 && payloads[0] is ChildPositionChanged) {
            val position = (payloads[0] as ChildPositionChanged).position
            // Unlike the carousel branch, which casts directly and throws ClassCastException on
            // another view type, an item view that is not a HorizontalView is skipped here.
            if (position > 0) {
                (element.itemView as? HorizontalView)?.let {
                    it.recyclerView.scrollToPosition(position)
                }
            }
        }
    }

    class ChildPositionChanged(
        val position: Int
    )
}
