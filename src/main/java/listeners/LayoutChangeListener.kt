package listeners

import android.view.ViewTreeObserver
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView

/**
 * Layout listener of the replica thumbnail bar ([kind] 1): once the thumbnails have their sizes, the
 * selected one is brought to the middle of the bar.
 */
class LayoutChangeListener(private val bar: ReplicaThumbnailNavigationBarView, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 1) bar.selectedThumbnail?.let { bar.scrollTo(bar.getCenterOffset(it), 0) }
    }
}
