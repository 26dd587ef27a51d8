package sg.com.selsadex.appbt.views.gallery.listeners

import androidx.viewpager.widget.ViewPager
import sg.com.selsadex.appbt.views.gallery.GalleryActivityView

/**
 * Shows the number of the gallery page that the user has moved to.
 */
class GalleryPageChangeListener(private val view: GalleryActivityView) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        view.setCurrentPage(position)
    }
}
