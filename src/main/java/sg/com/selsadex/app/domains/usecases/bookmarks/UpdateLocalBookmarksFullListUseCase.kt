/*
 * Keeps a locally stored set of bookmarked article ids in line with the server and with local add
 * and delete events. syncFromServer checks the login state, then waits for the repository's first
 * non-loading result. On a 200 response it replaces the whole store with the cleaned ids. On
 * failure the store is left untouched. clearAllLocalBookmarks empties both the store and the
 * database table.
 */
package sg.com.selsadex.app.domains.usecases.bookmarks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.data.repository.BookmarksRepository
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.datastore.BookmarksFullListStore
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.platform.android.mysph.login.utils.UserType
import timber.log.Timber

class UpdateLocalBookmarksFullListUseCase(
    private val bookmarksRepository: BookmarksRepository,
    private val store: BookmarksFullListStore,
    private val bookmarkDao: BookmarkDao,
    private val zbAccountManager: ZbAccountManager
) {

    /**
     * All three checks must pass, so a logged-in anonymous user or one with a blank token counts
     * as unauthenticated.
     */
    fun isUserAuthenticated(): Boolean =
        zbAccountManager.isUserLoggedIn() &&
            zbAccountManager.jwtToken.isNotBlank() &&
            zbAccountManager.userType != UserType.ANONYMOUS

    suspend fun clearAllLocalBookmarks() {
        store.replace(emptySet())
        // The store is emptied first, and then the DAO call runs on the IO dispatcher.
        withContext(Dispatchers.IO) { bookmarkDao.clearAllBookmarks() }
    }

    suspend fun onBookmarkAdded(articleId: String) {
        store.add(articleId)
    }

    suspend fun onBookmarkDeleted(articleId: String) {
        store.remove(articleId)
    }

    suspend fun syncFromServer(): SyncResult {
        if (!isUserAuthenticated()) return SyncResult.SkippedUnauthenticated

        // Wait for the first settled (non-loading) emission from the repository.
        val response = bookmarksRepository.getBookmarksFullList().first { it !is Resource.Loading }
        return when (response) {
            is Resource.Error -> {
                Timber.e(response.throwable, "Sync bookmark full list failed")
                SyncResult.Failed(response.message ?: "Sync full list error")
            }

            is Resource.Loading -> SyncResult.Failed("Unexpected loading state")
            is Resource.Success -> {
                val body = response.data
                // A success with a null body or a non-200 code is still treated as a failure, and
                // a blank server message falls back to the default text.
                if (body == null || body.code != 200) {
                    SyncResult.Failed(body?.message?.ifBlank { "Sync full list failed" } ?: "Sync full list failed")
                } else {
                    // For example, " a ", "a" and "" become {"a"}, so Synced reports a count of 1.
                    val ids = body.bookmarks
                        .orEmpty()
                        .map { it.trim() }
                        .filter { it.isNotBlank() }
                        .toSet()
                    store.replace(ids)
                    SyncResult.Synced(ids.size)
                }
            }
        }
    }

    /**
     * Only Synced means the store was replaced.
     */
    sealed class SyncResult {
        data object SkippedUnauthenticated : SyncResult()
        data class Synced(val count: Int) : SyncResult()
        data class Failed(val message: String) : SyncResult()
    }
}
