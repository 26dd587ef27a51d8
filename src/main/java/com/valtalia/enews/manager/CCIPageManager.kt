package com.valtalia.enews.manager

import com.valtalia.enews.model.Page

/**
 * Questions about a page's content that the reader and the download queue ask.
 */
object CCIPageManager {
    /**
     * True when the page holds at least one article built from the JSON (not a dummy
     * placeholder), so that its first article can be opened and prioritised.
     */
    fun pageHasRealArticles(page: Page): Boolean = page.articles.any { !it.isDummy }
}
