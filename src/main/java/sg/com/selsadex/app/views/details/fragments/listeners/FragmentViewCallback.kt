/*
 * Turns scroll changes and clicks on the article details screen into calls on one OnViewListener,
 * which is set with setListener. Scrolling is reduced to endOfArticlePage signals, while the click
 * methods pass their arguments straight through. Until setListener is called, or after
 * removeListener, every event is dropped.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.platformdata.models.network.Author

class FragmentViewCallback : NestedScrollView.OnScrollChangeListener, AuthorClickListener,
    FeedbackClickListener {

    private var scrollViewBenchmark: View? = null
    private var listener: OnViewListener? = null

    fun setScrollViewBenchmark(view: View) {
        scrollViewBenchmark = view
    }

    fun setListener(listener: OnViewListener) {
        this.listener = listener
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scrolling is not checked until setScrollViewBenchmark has supplied a marker view, even
        // at the very bottom.
        scrollViewBenchmark?.let { lineTo ->

            val diff: Int = v.getChildAt(0).measuredHeight - v.measuredHeight

            // The match must be exact, e.g. scrollY 2000 with diff 2000 counts as the bottom.
            val reachBottom = scrollY == diff

            // scrollY starts from zero then increases when scrolled down
            if (scrollY >= lineTo.y && lineTo.y > 0 && lineTo.isVisible || reachBottom) {
                // The marker only counts when it sits below the top and is visible, and the bottom
                // case fires without it. This repeats on every scroll event past the line.
                listener?.endOfArticlePage()
            }
        }
    }

    fun reachArticleBottom() {
        listener?.endOfArticleNativeBody()
    }

    fun articlePageBottomBannerClicked(clickUrl: String) {
        listener?.articlePageBottomBannerClicked(clickUrl)
    }

    override fun authorClicked(author: Author) {
        listener?.authorClicked(author)
    }

    override fun twitterClicked(author: Author) {
        listener?.twitterClicked(author)
    }

    override fun emailClicked(author: Author) {
        listener?.emailClicked(author)
    }

    override fun feedbackClicked() {
        listener?.feedbackClicked()
    }

    fun removeListener() {
        listener = null
    }

}
