package com.valtalia.enews.manager

import com.valtalia.enews.external.ExternalLibServiceHandler

/**
 * Reports the reader's page and article views to the lib services that the application
 * registered, as screen names ("PageView ..." and the article view's own title).
 */
object AnalyticsServiceManager {
    private var lastPageView: Triple<Int, String?, Boolean>? = null

    /** Starts a new page view screen: its first page is reported even if it was the last one. */
    fun initiate() {
        lastPageView = null
    }

    /** A page that is shown again in the same orientation (a reload) is not reported twice. */
    fun trackPageView(pageIndex: Int, description: String?, portrait: Boolean) {
        val pageView = Triple(pageIndex, description, portrait)
        if (pageView == lastPageView) return
        lastPageView = pageView
        trackScreen("PageView $description")
    }

    fun trackArticleView(title: String?) = trackScreen(title)

    private fun trackScreen(screenName: String?) {
        ExternalLibServiceHandler.allServices().forEach { it.trackPageView(screenName) }
    }
}
