package sg.com.selsadex.uikit.main.ui.recylerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: a downward scroll or a layout (which reports onScrolled(0, 0)) that shows its last item asks for the
 * next page (onLoadMore), once until the item count grows; a list that shrank (replaced) starts over.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    /** The list's layout manager; a grid is a linear layout manager too. */
    var layoutManager: RecyclerView.LayoutManager? = null

    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = (layoutManager ?: recyclerView.layoutManager) as? LinearLayoutManager ?: return
        val itemCount = manager.itemCount
        if (itemCount < previousTotalItemCount) {
            previousTotalItemCount = itemCount
            loading = itemCount == 0
        }
        if (loading && itemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = itemCount
        }
        if (!loading && dy >= 0 && manager.findLastVisibleItemPosition() >= itemCount - 1) {
            loading = true
            onLoadMore()
        }
    }
}
