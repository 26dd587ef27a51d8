/*
 * Builds, looks up, saves and deletes bookmark records through a BookmarkRepository that the
 * caller passes in. prepareBookmarkData reads the issue's current article and page to fill a
 * BookmarkData, taking the thumbnail from the article image or from the page thumbnail.
 * saveBookmarkData and deleteBookmark run on the IO dispatcher inside one shared scope. The lookup
 * methods run on the calling thread.
 */
package com.valtalia.enews.activities.archive

import android.graphics.Bitmap
import android.view.View
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.enews.model.Bookmark
import com.valtalia.enews.model.Issue
import com.valtalia.enews.util.DisplayUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BookmarkHelper {
    companion object {
        /**
         * Every save and delete shares this job, and as a SupervisorJob it keeps one failing
         * repository call from cancelling the others.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.Main + job)

        @JvmStatic
        fun createViewImage(view: View): Bitmap {
            return DisplayUtil.takeViewSnapShot(view)
        }

        @JvmStatic
        fun prepareBookmarkData(
            view: View, issue: Issue,
            refId: String, bookmarkType: Bookmark.Type
        ): BookmarkData {
            val bookmarkThumbnailFilePath: String

            when (bookmarkType) {
                Bookmark.Type.ARTICLE -> {
                    // An article bookmark uses the path of the article's image file when the
                    // article has one.
                    bookmarkThumbnailFilePath = if (issue.currentArticle.imageFile != null) {
                        issue.getFile(issue.currentArticle.imageFile).path
                    } else {
                        // Snapshot is taken, but the bookmark keeps no thumbnail path
                        createViewImage(view)
                        ""
                    }
                }

                else -> {
                    // Any other type uses the page thumbnail at the current page's index, and the
                    // nullable cast lets a null entry reach getFile.
                    val thumbnailFileName = issue.thumbnailFiles[issue.currentPage.index] as String?
                    bookmarkThumbnailFilePath = issue.getFile(thumbnailFileName).path
                }
            }

            return BookmarkData(
                bookmarkType.ordinal,
                issue.id,
                refId,
                issue.currentArticle.header,
                issue.currentPage.layoutDesk ?: "",
                System.currentTimeMillis(),
                issue.currentPage.pageNo,
                "", issue.pubDateDate, issue.publicationName,
                issue.issueName, issue.dataState.cCIObjectsJsonUrl, bookmarkThumbnailFilePath
            )
        }

        @JvmStatic
        fun checkIfAlreadyBookmarked(repository: BookmarkRepository, id: String): Boolean {
            val list = repository.getBookmarkById(id)
            for (bookmark in list) {
                // Results are filtered again by refId, so only an exact refId match counts as
                // bookmarked.
                if (bookmark.refId == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun saveBookmarkData(repository: BookmarkRepository, data: BookmarkData) {
            // The insert is fire-and-forget, so a caller that reads right afterwards may not see
            // the new record yet.
            scope.launch(Dispatchers.IO) {
                repository.insertBookmarkData(data)
            }
        }

        @JvmStatic
        fun getBookmarkData(repository: BookmarkRepository, id: String): BookmarkData {
            // This assumes at least one record exists for the id, and an empty result throws.
            return repository.getBookmarkById(id)[0]
        }

        @JvmStatic
        fun deleteBookmark(repository: BookmarkRepository, data: BookmarkData) {
            scope.launch(Dispatchers.IO) {
                repository.deleteBookmarkData(data)
            }
        }
    }
}
