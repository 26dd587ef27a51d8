package sg.com.selsadex.appbt.views.gallery

import androidx.viewpager.widget.ViewPager

/**
 * Moves the gallery pager to the given page, once the pager has its pages.
 */
class ScrollToPageRunnable(private val viewPager: ViewPager, private val pageNo: Int) : Runnable {
    override fun run() {
        viewPager.currentItem = pageNo
    }
}
