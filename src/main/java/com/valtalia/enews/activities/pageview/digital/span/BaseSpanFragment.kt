/*
 * Declares what a page-span fragment in the digital reader must provide: setup from an issue and
 * horizontal index, reloading at a vertical index, visibility callbacks, fit-to-width state,
 * analytics reporting, bookmark data, snapshots and a readiness check. It also carries a New Relic
 * trace field so the agent's instrumentation can attach a trace to each instance.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class BaseSpanFragment : Fragment(), TraceFieldInterface {
    @JvmField
    public var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {
        }
    }

    abstract fun init(physicalIssue: PhysicalIssue?, horizontalIndex: Int, pThumbnailPageViewController: ThumbnailPageViewController?)

    abstract fun reloadPage(verticalIndex: Int)

    abstract fun shown()

    abstract fun hidden()

    abstract fun showAsFitToWidth(fitToWidth: Boolean)

    abstract fun toggleFitToWidth()

    abstract fun notifyAnalyticsServiceForPageView()

    /**
     * Returns 0 unless a subclass overrides it, so spans without vertical positions report index
     * 0.
     */
    open fun getCurrentIndex(): Int = 0

    abstract fun prepareBookmarkData(): BookmarkData?

    abstract fun getPageSnapshot(): Bitmap

    /**
     * Function to check is page is ready to show or not
     *
     */
    abstract fun isPageReady(): Boolean

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Function to check is fit to width is applied for current page or not
     *@return Boolean
     */
    abstract fun isFitToWidth(): Boolean
}
