/*
 * Exercises the bookmarks table of the app's Room database in two ways. One path calls the DAO
 * directly to add, get and remove by article id. The other goes through the BaseBookmarkDaoImpl
 * held in Koin, which reports to a LiveData through BookmarksRemoveObserver. Blocking DAO calls
 * run in offMain, while LiveData values arrive only when the main looper is idled, so the second
 * test polls for them.
 */
package sg.com.selsadex.appbt.data.db

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarksRemoveObserver

@RunWith(RobolectricTestRunner::class)
class BTAppDatabaseTest {

    /** Room refuses blocking queries on the main thread, so the database work runs on another one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aBookmarkIsStoredReplacedAndRemovedByItsArticleId() {
        // Each DAO call below blocks, so every one of them runs inside offMain.
        val dao = BTAppDatabase.getBTAppDatabase(RuntimeEnvironment.getApplication()).bookMarksDao()
        // All the work runs in one block, and the pair holds what was stored before the removal
        // and what remains after it.
        val (stored, removed) = offMain {
            dao.addBookMark(BookmarkItem("a-1", "{\"title\":\"First\"}", 1L))
            // A second add with the same article id leaves only the newer row, as the first
            // assertion expects.
            dao.addBookMark(BookmarkItem("a-1", "{\"title\":\"Again\"}", 2L))
            // blockingGet waits for the query's result list.
            val stored = dao.getBookmark("a-1").blockingGet()
            dao.removeBookMark("a-1")
            stored to dao.getBookmark("a-1").blockingGet()
        }
        assertEquals(listOf(BookmarkItem("a-1", "{\"title\":\"Again\"}", 2L)), stored)
        assertEquals(emptyList<BookmarkItem>(), removed)
    }

    @Test
    fun removingABookmarkReportsTheRemovedArticleAndFreesTheObserver() {
        val dao = BTAppDatabase.getBTAppDatabase(RuntimeEnvironment.getApplication()).bookMarksDao()
        // The row is inserted first, so the removal below has something to report.
        offMain { dao.addBookMark(BookmarkItem("a-2", "{\"title\":\"Second\"}", 3L)) }
        val actions = MutableLiveData<BookmarksUpdateAction>()
        val removeObserver = BookmarksRemoveObserver(actions)
        // Takes the bookmark DAO from the Koin graph that is already running, then starts the
        // removal with the observer.
        GlobalContext.get().get<BaseBookmarkDaoImpl>().removeBookMark("a-2", removeObserver)
        // Waits at most ten seconds for the report.
        val end = System.currentTimeMillis() + 10_000
        // Alternates short sleeps with idling the main looper, so that a value posted to the
        // LiveData is delivered. The loop ends on the first value or at the deadline.
        while (actions.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val removed = actions.value
        // Fails with a message when no removal was reported before the deadline.
        assertTrue("removal was not reported", removed is BookmarksUpdateAction.RemoveBookmark)
        assertEquals("a-2", (removed as BookmarksUpdateAction.RemoveBookmark).articleId)
        // The observer is expected to have stopped running once it has reported.
        assertEquals(false, removeObserver.isRunning())
        // The row must also be gone from the table.
        assertEquals(emptyList<BookmarkItem>(), offMain { dao.getBookmark("a-2").blockingGet() })
    }
}
