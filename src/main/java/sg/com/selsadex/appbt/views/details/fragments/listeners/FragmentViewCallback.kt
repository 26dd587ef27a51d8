/*
 * Relays scroll, author and feedback events from article views to one OnViewListener. Author and
 * feedback callbacks, and outbrainLoad, are passed through unchanged. Scroll changes are turned
 * into endOfArticle calls. Events that arrive before setListener, or after removeListener, are
 * dropped.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

/**
 * View callback between view and fragment
 */
class FragmentViewCallback : NestedScrollView.OnScrollChangeListener, AuthorClickListener,
    FeedbackClickListener {

    /**
     * Until this is set, onScrollChange does nothing, even at the very bottom, because the whole
     * check sits inside its let.
     */
    private var scrollViewBenchmark: View? = null
    private var listener: OnViewListener? = null

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {// End of article: scrolled past the visible benchmark view or reached the bottom
        scrollViewBenchmark?.let {
            // Bottom is reached when scrollY equals the content height minus the viewport height.
            // For example, 3000 minus 800 gives scrollY 2200.
            val isEndOfScrollView =
                scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight
            // The benchmark counts only when it is visible and its y is above zero. endOfArticle
            // is called on every scroll change while either condition holds, not just once.
            if (
                (scrollY >= it.y && it.y > 0 && it.visibility == View.VISIBLE)
                || isEndOfScrollView
            ) {
                listener?.endOfArticle()
            }
        }
    }

    override fun authorClicked(author: Author) {
        listener?.authorClicked(author)
    }

    override fun emailClicked(author: Author) {
        listener?.emailClicked(author)
    }

    override fun twitterClicked(author: Author) {
        listener?.twitterClicked(author)
    }

    override fun followClicked(author: Author) {
        listener?.followClicked(author)
    }

    override fun unfollowClicked(author: Author) {
        listener?.unfollowClicked(author)
    }


    override fun feedbackClicked() {
        listener?.feedbackClicked()
    }

    fun outbrainLoad(articleUrl: String) {
        listener?.outbrainLoad(articleUrl)
    }

    fun setListener(listener: OnViewListener) {
        this.listener = listener
    }

    /**
     * Clearing the listener stops all relaying. The benchmark view is kept.
     */
    fun removeListener() {
        listener = null
    }

    fun setScrollViewBenchmark(scrollViewBenchmark: View) {
        this.scrollViewBenchmark = scrollViewBenchmark
    }
}
