package com.valtalia.enews.manager

import android.net.Uri
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page
import java.io.File

/**
 * The pages of the open issue that are selected for sharing: the thumbnail bar selects the pages of
 * the current thumbnail, and sharing reads their images.
 */
object PageSharingManager {
    private var issueId: String? = null
    val selectedPageIndexes = LinkedHashSet<Int>()

    /** A selection belongs to one issue: opening another one clears it. */
    fun initiate(issueId: String) {
        if (this.issueId != issueId) reset()
        this.issueId = issueId
    }

    fun reset() = selectedPageIndexes.clear()

    fun addSelectedPageIndex(index: Int) {
        selectedPageIndexes += index
    }

    /** The downloaded image of [page] (its page image, else its preview, else its thumbnail), or null if none is on disk. */
    fun getTempImageUri(issue: Issue, page: Page): Uri? =
        listOfNotNull(page.pageImage, page.previewImage, page.thumbnail).map { issue.getFile(it) }
            .firstOrNull(File::exists)?.let(Uri::fromFile)
}
