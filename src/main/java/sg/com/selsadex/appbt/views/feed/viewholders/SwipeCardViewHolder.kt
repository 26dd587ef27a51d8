package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.viewpager2.widget.ViewPager2
import sg.com.selsadex.android.card.views.StSwipeCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.adapters.SwipeCardAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class SwipeCardViewHolder(
    private val swipeCardView: StSwipeCardView,
    private val clickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(swipeCardView) {
    // Create an instance of the adapter and pass it to the SwipeCardView
    val adapter: SwipeCardAdapter = SwipeCardAdapter(clickListener)

    // Page callback registered by the latest bind
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        // Attach the adapter, showing SWIPE_CARDS_COUNT cards
        swipeCardView.setAdapter(adapter, SWIPE_CARDS_COUNT)
    }

    override fun bind(list: List<CardData>) {
        adapter.setAll(list, layoutPosition)

        // Find the index of the selected card
        val selectedIndex = list.findSelectedIndex()

        // Set the initial page to the selected index
        swipeCardView.viewPager.post(InitialPageSelector(this, selectedIndex))

        pageChangeCallback?.let { swipeCardView.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps at most one card selected: the previously selected card is cleared and the
                // new page is marked, so the next bind opens on the last page viewed.
                val selectedPosition = list.findSelectedIndex()
                if (list.get(selectedPosition).isSelected) {
                    list.get(selectedPosition).isSelected = false
                }
                list.get(position).isSelected = true
            }
        }
        pageChangeCallback = callback
        swipeCardView.viewPager.registerOnPageChangeCallback(callback)
    }

    override fun accept(v: ViewHolderVisitor) {

    }


    companion object {
        /**
         * Number of cards passed to setAdapter in init.
         */
        const val SWIPE_CARDS_COUNT = 3

        // Index of the first selected card, or 0 when none is selected
        private fun List<CardData>.findSelectedIndex(): Int {
            return this.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
        }

    }
}
