package com.valtalia.enews.reader

import android.view.MotionEvent
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue

/**
 * Interface for to communicate from single and multi page pager adapters to the main digital viewer activities.
 */
interface PagesContainer {
    fun needToInterceptTouchEvents(event: MotionEvent): Boolean

    fun updatePageNavigationHistoryItem()

    fun notifyPagesChanged()

    fun updatePager(pageIndex: Int)

    fun updatePagerWihoutSkipPageSelected(pageIndex: Int)

    fun notifyAnalyticsServiceForPageView()

    val physicalIssueFromContainer: PhysicalIssue

    fun logicalPageSelected(verticalIndex: Int)

    fun setBookmarkMenuItemEnable(pBookmarkMenuItemEnable: Boolean)

    val isSinglePageViewMode: Boolean
}
