/*
 * Turns each bookmark operation into a cold Flow of Resource states by calling the matching
 * BffApiService method inside a flow builder. Nothing runs until the flow is collected, and every
 * new collection sends the request again. Each flow emits Loading first, then Success with the
 * service response. Any exception thrown upstream is logged with Timber and turned into a single
 * Error.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.AddBookmarkRequest
import sg.com.selsadex.app.data.source.remote.AddBookmarkResponse
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.BookmarkBulkAddResponse
import sg.com.selsadex.app.data.source.remote.BookmarkBulkDeleteResponse
import sg.com.selsadex.app.data.source.remote.BookmarksFullListResponse
import sg.com.selsadex.app.data.source.remote.BookmarksListResponse
import sg.com.selsadex.app.data.source.remote.BulkAddBookmarksRequest
import sg.com.selsadex.app.data.source.remote.BulkDeleteBookmarksRequest
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

/**
 * Default implementation of [BookmarksRepository] backed by the BFF API.
 *
 * All network calls are wrapped in a [kotlinx.coroutines.flow.Flow] that first emits
 * [Resource.Loading], then either [Resource.Success] or [Resource.Error].
 *
 * @param service The service used to communicate with the BFF backend.
 */
class BookmarksRepositoryImpl(
    private val service: BffApiService,
) : BookmarksRepository {

    /**
     * Wraps the single articleId in an AddBookmarkRequest. Because catch covers the whole builder,
     * a failing call still yields Loading followed by Error.
     */
    override fun addBookmark(articleId: String): Flow<Resource<AddBookmarkResponse>> = flow {
        emit(Resource.Loading())
        val response = service.addBookmark(AddBookmarkRequest(articleId))
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        // If the exception has no message, toString on null makes the message the literal text
        // "null", so callers never receive a null message.
        emit(Resource.Error(message = e.message.toString(), throwable = e))
    }

    /**
     * Sends every id in one BulkAddBookmarksRequest rather than one call per id, so the whole
     * batch gets a single result.
     */
    override fun bulkAddBookmarks(
        articleIds: List<String>,
    ): Flow<Resource<BookmarkBulkAddResponse>> = flow {
        emit(Resource.Loading())
        val response = service.bulkAddBookmarks(BulkAddBookmarksRequest(articleIds))
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message.toString(), throwable = e))
    }

    /**
     * Passes the list to the service unchanged; an empty list is still sent as a request.
     */
    override fun bulkDeleteBookmarks(
        articleIds: List<String>,
    ): Flow<Resource<BookmarkBulkDeleteResponse>> = flow {
        emit(Resource.Loading())
        val response = service.bulkDeleteBookmarks(BulkDeleteBookmarksRequest(articleIds))
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message.toString(), throwable = e))
    }

    /**
     * Forwards page unchanged, including null.
     */
    override fun getBookmarks(page: String?): Flow<Resource<BookmarksListResponse>> = flow {
        emit(Resource.Loading())
        val response = service.getBookmarks(page)
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message.toString(), throwable = e))
    }

    /**
     * Takes no paging argument and returns everything in one response.
     */
    override fun getBookmarksFullList(): Flow<Resource<BookmarksFullListResponse>> = flow {
        emit(Resource.Loading())
        val response = service.getBookmarksFullList()
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message.toString(), throwable = e))
    }
}
