package listener

import android.view.ViewTreeObserver
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView

/**
 * Layout listener of the digital thumbnail bar ([kind] 0): once the spans have their sizes, the
 * selected one is brought to the middle of the bar.
 */
class LayoutChangeListener(private val bar: DigitalThumbnailNavigationBarView, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 0) bar.scrollRunnable.run()
    }
}
