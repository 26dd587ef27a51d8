package app.comparators2

import com.valtalia.enews.activities.narticleview.MediaItemViewHolder
import com.valtalia.enews.activities.pageview.AbstractPageViewActivity
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Page

/**
 * Work the e-paper views post to the main thread; [kind] picks it. 17: shows the article's subhead
 * in the row's description view once that view is laid out. 18: moves the page view to [value],
 * a page of its issue.
 */
class PageJumpRunnable(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as MediaItemViewHolder).subtitleView.text = (value as Article).subHead
            18 -> {
                val activity = target as AbstractPageViewActivity
                val page = value as Page
                activity.thumbnailPageViewController?.doJump(page) ?: activity.updatePager(page.index)
            }
        }
    }
}
