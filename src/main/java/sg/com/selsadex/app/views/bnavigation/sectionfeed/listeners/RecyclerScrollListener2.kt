/*
 * Detects when a scrolling list is near its end and asks the feed callback for more items once per
 * load. The loading flag gates triggers: it is set after each request and cleared only when the
 * item count grows past the stored baseline, so repeated scroll events fire no duplicate requests.
 * reachEnd stops all triggering until resetState, which also restores the initial waiting state. A
 * layout manager must be set before the first scroll event.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import timber.log.Timber

class RecyclerScrollListener2(
    private val callback: SectionFeedViewCallback,
) : RecyclerView.OnScrollListener() {

    /**
     * Supplies only the item count; the first visible position comes from the RecyclerView's own
     * layout manager. If it is never set, the first scroll event throws.
     */
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private var previousTotalItemCount = 0
    /**
     * Starts true, so nothing triggers until the first data arrives and the count rises above
     * zero.
     */
    private var loading = true
    private var endReached = false

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    fun setLayoutManager(layoutManager: GridLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    fun setLayoutManager(layoutManager: StaggeredGridLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (endReached.not()) {
            val itemCount = mLayoutManager.itemCount
            // The count shrank, so the list was replaced; restart the baseline at the new count, and
            // if empty wait for the next data.
            if (itemCount < previousTotalItemCount) {
                previousTotalItemCount = itemCount
                loading = itemCount == 0
            }
            // New data arrived since the last request: for example, a baseline of 20 and a count
            // of 40 clear loading and move the baseline to 40.
            if (loading && (itemCount > previousTotalItemCount)) {
                loading = false
                previousTotalItemCount = itemCount
            }
            // Only downward scrolls can trigger a load.
            if (loading.not() && (dy > 0)) {
                val visibleItemCount = recyclerView.childCount
                val layoutManager = recyclerView.layoutManager
                val firstVisibleItem = when (layoutManager) {
                    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    is StaggeredGridLayoutManager -> {
                        val firstVisibleItems = IntArray(layoutManager.spanCount)
                        layoutManager.findFirstVisibleItemPositions(firstVisibleItems)
                        // Takes the smallest first position across spans; an empty array falls
                        // back to 0.
                        firstVisibleItems.minOrNull() ?: 0
                    }
                    else -> 0
                }
                // The trigger distance is half the screen height in pixels.
                val nearEndThreshold = (recyclerView.context.resources.displayMetrics.heightPixels * 0.5).toInt()
                // With no children the index is -1, so getChildAt returns null and the bottom
                // falls back to 0.
                val lastChild = recyclerView.getChildAt(visibleItemCount - 1)
                val lastChildBottom = lastChild?.bottom ?: 0
                val recyclerViewBottom = recyclerView.bottom
                // Both must hold: the visible window reaches within one screenful of items of the
                // end, and the gap below the last child is at most the threshold. Example: 50
                // items with 5 visible from position 40 gives 45 >= 45.
                val isNearEnd = (firstVisibleItem + visibleItemCount) >= (itemCount - visibleItemCount) &&
                    (recyclerViewBottom - lastChildBottom) <= nearEndThreshold
                if (isNearEnd) {
                    Timber.d(">>> RecyclerScrollListener2 onLoadMore")
                    callback.loadMore()
                    // Blocks further triggers until the item count grows.
                    loading = true
                }
            }
        }
    }

    /**
     * Stops all later checks until resetState is called.
     */
    fun reachEnd() {
        endReached = true
    }

    /**
     * Restores the constructed state, so a reloaded list starts triggering again after its first
     * data arrives.
     */
    fun resetState() {
        loading = true
        previousTotalItemCount = 0
        endReached = false
    }
}
