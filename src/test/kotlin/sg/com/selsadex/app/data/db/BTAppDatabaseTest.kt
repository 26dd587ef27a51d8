/*
 * Checks the bookmark DAO on the app's Room database in Robolectric. Three bookmarks are added,
 * one is removed by article id, and the list and the count are then read back, all in one block on
 * a worker thread.
 */
package sg.com.selsadex.app.data.db

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem

@RunWith(RobolectricTestRunner::class)
class BTAppDatabaseTest {

    /** Room refuses blocking queries on the main thread, so the database work runs on another one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun bookmarksAreListedNewestFirstAndARemovedOneIsGone() {
        val dao = BTAppDatabase.getBTAppDatabase(RuntimeEnvironment.getApplication()).bookMarksDao()
        val (listed, count) = offMain {
            // Both timestamps and insertion order rise from a-1 to a-3, so once a-2 is removed,
            // newest first gives a-3, a-1.
            dao.addBookMark(BookmarkItem("a-1", "{\"title\":\"First\"}", 1L))
            dao.addBookMark(BookmarkItem("a-2", "{\"title\":\"Second\"}", 2L))
            dao.addBookMark(BookmarkItem("a-3", "{\"title\":\"Third\"}", 3L))
            dao.removeBookMark("a-2")
            dao.loadAllBookMarks().blockingGet() to dao.getBookmarksCount().blockingGet()
        }
        assertEquals(listOf("a-3", "a-1"), listed.map { it.articleId })
        // 3 added minus 1 removed.
        assertEquals(2, count)
    }
}
