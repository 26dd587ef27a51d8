package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.StSwipeCardView

/**
 * Opens a swipe-card row on its selected card once its pager has been laid out.
 */
class InitialPageSelector(private val holder: SwipeCardViewHolder, private val index: Int) : Runnable {
    override fun run() {
        (holder.itemView as StSwipeCardView).viewPager.setCurrentItem(index, false)
    }
}
