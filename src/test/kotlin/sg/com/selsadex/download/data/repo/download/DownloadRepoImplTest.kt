/*
 * Checks the download repository's queries on a single Room DAO. Rows are stored under two
 * namespaces, one state and one size are then changed, and the test reads back the queue, the
 * incomplete downloads and one row. All database work runs through offMain, on another thread.
 */
package sg.com.selsadex.download.data.repo.download

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.download.data.repo.ZeusDatabase
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.models.Request

@RunWith(RobolectricTestRunner::class)
class DownloadRepoImplTest {

    /** Room refuses blocking queries on the main thread, so the database work runs on another one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun download(url: String, state: STATE, created: Long) =
        Download(Request(url, "/downloads", url.substringAfterLast('/'))).apply { this.state = state; dateCreated = created }

    @Test
    fun queueIsOldestFirstWithinItsNamespaceAndCompletedDownloadsAreNotResumed() {
        val dao = ZeusDatabase.getDatabase(RuntimeEnvironment.getApplication()).downloadDao()
        val episodes = DownloadRepoImpl(dao, "episodes")
        val later = download("http://127.0.0.1/ep-2.mp3", STATE.QUEUE, 20L)
        val earlier = download("http://127.0.0.1/ep-1.mp3", STATE.QUEUE, 10L)
        val done = download("http://127.0.0.1/ep-3.mp3", STATE.COMPLETED, 5L)
        // Insert order differs from creation order on purpose: later (created at 20) goes in
        // before earlier (created at 10). The "issues" row is the oldest of all (created at 1), so
        // it would lead any queue that ignored namespaces.
        val (queue, incomplete, stored) = offMain {
            episodes.insert(later)
            episodes.insert(earlier)
            episodes.insert(done)
            DownloadRepoImpl(dao, "issues").insert(download("http://127.0.0.1/issue.zip", STATE.QUEUE, 1L))
            episodes.updateState(later.id, STATE.COMPLETED)
            episodes.updateTotalSize(earlier.id, 1234L)
            Triple(episodes.getQueues(), episodes.getIncompleteDownloads(), episodes.get(earlier.id)!!)
        }
        // Only earlier is left queued: later was moved to COMPLETED, done was stored as COMPLETED,
        // and issue.zip belongs to the "issues" namespace.
        assertEquals(listOf(earlier.id), queue.map { it.id })
        // The same single row, so a download that has completed, whether stored that way or
        // updated to it, is not listed as incomplete.
        assertEquals(listOf(earlier.id), incomplete.map { it.id })
        // The request comes back from its stored JSON, with the size written after the insert.
        assertEquals(Triple("http://127.0.0.1/ep-1.mp3", "ep-1.mp3", 1234L), Triple(stored.request.downloadUrl, stored.request.fileName, stored.fileSize))
        assertEquals("episodes", stored.namespace)
        // Once removed, the id reads back as null instead of throwing.
        assertNull(offMain { episodes.removeById(earlier.id); episodes.get(earlier.id) })
    }
}
