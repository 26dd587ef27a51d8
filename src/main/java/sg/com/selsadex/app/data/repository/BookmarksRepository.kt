/*
 * Declares the bookmark operations on articles. Each returns a Flow of Resource-wrapped responses,
 * covering paged and full listing, adding one or many article IDs, and bulk deletion.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.app.data.source.remote.AddBookmarkResponse
import sg.com.selsadex.app.data.source.remote.BookmarkBulkAddResponse
import sg.com.selsadex.app.data.source.remote.BookmarkBulkDeleteResponse
import sg.com.selsadex.app.data.source.remote.BookmarksFullListResponse
import sg.com.selsadex.app.data.source.remote.BookmarksListResponse
import sg.com.selsadex.app.data.source.remote.Resource

interface BookmarksRepository {
    /**
     * The page is passed as a string and defaults to null when the caller omits it.
     */
    fun getBookmarks(page: String? = null): Flow<Resource<BookmarksListResponse>>
    fun addBookmark(articleId: String): Flow<Resource<AddBookmarkResponse>>
    fun bulkAddBookmarks(articleIds: List<String>): Flow<Resource<BookmarkBulkAddResponse>>
    fun getBookmarksFullList(): Flow<Resource<BookmarksFullListResponse>>
    /**
     * Takes the same list of article IDs as bulkAddBookmarks, but returns a delete response.
     */
    fun bulkDeleteBookmarks(articleIds: List<String>): Flow<Resource<BookmarkBulkDeleteResponse>>
}
