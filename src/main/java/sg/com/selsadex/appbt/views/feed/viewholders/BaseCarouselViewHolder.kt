/*
 * Feeds a list of cards into a CarouselView as swipeable pages. Each bind creates a new
 * CarouselAdapter, sets the indicator count and opens on the card flagged isSelected. It also
 * shows or hides the title and footer from cardDataListExtra. Selection state lives in the
 * CardData objects themselves: swiping rewrites isSelected through setSelected, so a later bind
 * with the same list reopens on the last viewed page.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.adapters.CarouselAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

abstract class BaseCarouselViewHolder(
    private val carousel: CarouselView,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
) : BaseViewHolder(carousel) {

    override fun accept(v: ViewHolderVisitor) {
        v.visit(this)
    }

    override fun bind(list: List<CardData>) {
        val cardDataListExtra = this.cardDataListExtra
        val carouselAdapter = CarouselAdapter(layoutPosition, childClickListener)
        carousel.setAdapter(carouselAdapter)
        carouselAdapter.setAll(list)
        carousel.setIndicatorCount(list.size)
        carousel.onPageSelected = { setSelected(it, list) }

        val selectedPosition = findSelectPosition(list)
        carousel.viewPager.currentItem = selectedPosition
        carousel.setSelectedIndicator(selectedPosition)

        // When cardDataListExtra is null, the title and footer keep the visibility set by an
        // earlier bind.
        cardDataListExtra?.apply {
            if (this.title.isNotEmpty()) {
                carousel.title.visibility = View.VISIBLE
                carousel.title.text = this.title
            } else {
                carousel.title.visibility = View.GONE
            }
            if (this.cardFooter.text.isNotEmpty()) {
                carousel.footerLayout.visibility = View.VISIBLE
                carousel.footer.text = this.cardFooter.text
                carousel.footer.visibility = View.VISIBLE
                carousel.footerArrow.visibility = View.VISIBLE
            } else {
                carousel.footerLayout.visibility = View.GONE
                carousel.footer.visibility = View.GONE
                carousel.footerArrow.visibility = View.GONE
            }
        }
        // The footer reports the carousel's own adapter position as a root click, not the index of
        // the visible page.
        carousel.footerLayout.setOnClickListener {
            clickListener?.rootClicked(layoutPosition)
        }
    }

    /**
     * This falls back to the first page when no card is flagged. For example, flags false, true,
     * false give 1, and all false give 0.
     */
    fun findSelectPosition(list: List<CardData>): Int =
        list.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0

    /**
     * When position is inside the list, exactly one card ends up flagged; otherwise none is
     * flagged, and findSelectPosition then returns 0.
     */
    fun setSelected(position: Int, list: List<CardData>) {
        list.forEachIndexed { index, carouselCardData ->
            carouselCardData.isSelected = index == position
        }
    }

    fun setBookmarkPosition(position: Int) {
        carousel.viewPager.currentItem = position
    }
}
