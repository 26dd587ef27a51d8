/*
 * Moves locally stored bookmarks to the server once per signed-in user and deletes each local row
 * the server accepts. `migrateIfNeeded` checks login and the stored migration flag, reads distinct
 * article ids on the IO dispatcher, and uploads them in batches. After each batch, the accepted
 * ids are deleted locally. The flag is set only when nothing was rejected, so a later call retries
 * whatever is left.
 */
package sg.com.selsadex.app.domains.usecases.bookmarks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.BookmarkBulkAddResponse
import sg.com.selsadex.app.data.source.remote.BulkAddBookmarksRequest
import sg.com.selsadex.app.datastore.BookmarksMigrationStore
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.platform.android.mysph.login.utils.UserType
import timber.log.Timber

class BookmarkBulkMigrationUseCase(
    private val bookmarkDao: BookmarkDao,
    private val bffApiService: BffApiService,
    private val bookmarksMigrationStore: BookmarksMigrationStore,
    private val zbAccountManager: ZbAccountManager
) {

    sealed class Result {
        data object SkippedUnauthenticated : Result()
        data object SkippedAlreadyMigrated : Result()
        data object SkippedNoLocalBookmarks : Result()
        data class Completed(val totalLocal: Int, val failed: List<String>) : Result()
        data class Failed(val message: String) : Result()
    }

    /**
     * Serializes calls so two concurrent runs cannot read and upload the same local rows.
     */
    private val mutex = Mutex()

    suspend fun migrateIfNeeded(): Result = mutex.withLock {
        if (!isAuthenticated()) return@withLock Result.SkippedUnauthenticated
        if (bookmarksMigrationStore.isMigrated()) return@withLock Result.SkippedAlreadyMigrated

        val localIds = withContext(Dispatchers.IO) {
            try {
                val items = bookmarkDao.loadAllBookMarks().blockingGet()
                items.map { it.articleId }.distinct()
            } catch (error: Throwable) {
                Timber.e(error, "Bookmark bulk migration: failed reading local bookmarks")
                // A read error is logged and the run ends as failed without setting the
                // migration flag, so a later call tries again.
                null
            }
        } ?: return@withLock Result.Failed("Bookmark bulk migration: failed reading local bookmarks")

        // Reverses the DAO order without copying. For example, rows a, b, c are sent as c, b, a.
        val orderedLocalIds = localIds.asReversed()
        if (orderedLocalIds.isEmpty()) {
            bookmarksMigrationStore.markMigrated()
            return@withLock Result.SkippedNoLocalBookmarks
        }

        try {
            val batches = chunkBatches(orderedLocalIds)
            val allFailed = mutableSetOf<String>()

            batches.forEachIndexed { index, batch ->
                val response = bffApiService.bulkAddBookmarks(
                    BulkAddBookmarksRequest(batch)
                )

                if (!isSuccessfulResponse(response)) {
                    val msg = response.message.ifBlank {
                        "Bulk migrate failed at batch ${index + 1}/${batches.size}"
                    }
                    // Stops at the first rejected batch. Rows from earlier batches are already
                    // deleted, so a retry sends only what remains.
                    return@withLock Result.Failed(msg)
                }

                val failedInBatch = response.errors.toSet()
                allFailed.addAll(failedInBatch)

                // Ids not listed in the response errors count as accepted. For example, batch [a,
                // b, c] with errors [b] deletes a and c.
                val toRemove = batch.filterNot { it in failedInBatch }
                withContext(Dispatchers.IO) {
                    if (toRemove.isNotEmpty()) {
                        bookmarkDao.deleteBookmarks(toRemove)
                    }
                }
            }

            // Only mark as done if there were zero failures
            if (allFailed.isEmpty()) {
                bookmarksMigrationStore.markMigrated()
            }
            Result.Completed(totalLocal = orderedLocalIds.size, failed = allFailed.toList())
        } catch (e: Exception) {
            Timber.e(e, "Bookmark bulk migration failed")
            Result.Failed(e.message ?: "Bulk migrate exception")
        }
    }

    private fun isSuccessfulResponse(response: BookmarkBulkAddResponse): Boolean {
        // Either a 200 code or the success flag is enough to accept the batch.
        return response.code == 200 || response.success
    }

    private fun isAuthenticated(): Boolean {
        return zbAccountManager.isUserLoggedIn() &&
            zbAccountManager.jwtToken.isNotBlank() &&
            zbAccountManager.userType != UserType.ANONYMOUS
    }

    private fun chunkBatches(articleIds: List<String>): List<List<String>> {
        // Splits ids into chunks of at most 1000. For example, 2500 ids become batches of 1000,
        // 1000 and 500.
        return articleIds.chunked(MAX_BULK_ADD_BATCH_SIZE)
    }

    companion object {
        private const val MAX_BULK_ADD_BATCH_SIZE = 1000
    }
}
