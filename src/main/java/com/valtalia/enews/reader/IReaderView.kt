package com.valtalia.enews.reader

import com.valtalia.enews.model.Page

/**
 * What the page and article pagers ask of the reader screen that shows them: page jumps, the
 * article view, and the scrubber (thumbnail panel) and menu bar.
 */
interface IReaderView {
    /** The article view's kinds; the settings keep the ordinal of the one in use. */
    enum class ARTICLE_VIEW_TYPE { TEXT, CUTOUT }

    fun doJump(page: Page)

    fun showArticleView(pSkipSetCurrentPage: Boolean, pHasArticleId: Boolean)

    fun startDradaVoAndOpenIssue(issueUrl: String)

    fun hasResourcesForLandscapePage(landscapePageIndex: Int): Boolean

    fun gotoPage(pageId: String)

    fun scrubberHasShown(): Boolean

    fun hideScrubberAndMenubar()

    fun toggleScrubberAndMenubar()

    fun hideActionBar()

    fun toggleScrubber()

    fun tapOnNonClickableArea()
}
