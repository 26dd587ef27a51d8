/*
 * Listens to a NestedScrollView and reports how far the reader has scrolled through an article.
 * ScrollDepthTracker turns pixel positions into a percentage, and the lazily injected analytics
 * manager sends it. articleDetail must be set before any event can be sent.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import androidx.core.widget.NestedScrollView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.platformdata.models.network.ArticleDetail

class ArticleDetailsScrollDepthAnalyticsLogger : NestedScrollView.OnScrollChangeListener, KoinComponent {

    private val analyticsManager: Lazy<ArticleDetailsAnalyticManager> = inject()
    var articleDetail: ArticleDetail? = null

    private val scrollDepthTracker = ScrollDepthTracker()

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Content height is read from the first child, so a view with no children has nothing to
        // measure.
        if (v.childCount == 0) return
        val detail = articleDetail ?: return
        val contentHeight = v.getChildAt(0).height
        // Bottom edge of the visible area in content pixels: a view 800px tall scrolled to 400
        // gives 1200, which is compared against the first child's height.
        val totalPixelsScrolled = v.height + scrollY
        val scrollDepth = scrollDepthTracker.calculateScrollDepthPercentage(
            scrollDepth = totalPixelsScrolled,
            scrollHeight = contentHeight,
        )

        // A null result from the tracker means no event is sent for this scroll change.
        scrollDepth?.let {
            it.toFloat().let { percentage ->
                analyticsManager.value.sendScrollDepthEvent(detail, percentage)
            }
        }
    }
}
