package runnables

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView

/**
 * Posted on each animation frame while the replica thumbnail bar's panel moves ([kind] 2): keeps the
 * selected thumbnail in the middle of the bar. A killed runnable does nothing.
 */
class NavigationBarRunnable(private val bar: ReplicaThumbnailNavigationBarView, private val kind: Int) : Runnable {
    @Volatile
    private var killed = false

    fun setIsKilled(killed: Boolean) {
        this.killed = killed
    }

    override fun run() {
        if (killed || kind != 2) return
        bar.selectedThumbnail?.let { bar.scrollTo(bar.getCenterOffset(it), 0) }
    }
}
