package runnable

import android.view.View
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView

/**
 * Posted on each animation frame while the digital thumbnail bar's panel moves ([kind] 1): keeps the
 * selected span in the middle of the bar. A killed runnable does nothing.
 */
class NavigationBarRunnable(private val bar: DigitalThumbnailNavigationBarView, private val kind: Int) : Runnable {
    @Volatile
    private var killed = false

    fun setIsKilled(killed: Boolean) {
        this.killed = killed
    }

    override fun run() {
        if (killed || kind != 1) return
        val span = bar.spanViews.get(bar.selectedSpanIndex) as? View ?: return
        bar.scrollTo(span.left + span.width / 2 - bar.width / 2, 0)
    }
}
