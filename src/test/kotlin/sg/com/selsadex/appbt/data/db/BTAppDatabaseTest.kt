package sg.com.selsadex.appbt.data.db

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.model.BookmarkItem

@RunWith(RobolectricTestRunner::class)
class BTAppDatabaseTest {

    /** Room refuses blocking queries on the main thread, so the database work runs on another one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aBookmarkIsStoredReplacedAndRemovedByItsArticleId() {
        val dao = BTAppDatabase.getBTAppDatabase(RuntimeEnvironment.getApplication()).bookMarksDao()
        val (stored, removed) = offMain {
            dao.addBookMark(BookmarkItem("a-1", "{\"title\":\"First\"}", 1L))
            dao.addBookMark(BookmarkItem("a-1", "{\"title\":\"Again\"}", 2L))
            val stored = dao.getBookmark("a-1").blockingGet()
            dao.removeBookMark("a-1")
            stored to dao.getBookmark("a-1").blockingGet()
        }
        assertEquals(listOf(BookmarkItem("a-1", "{\"title\":\"Again\"}", 2L)), stored)
        assertEquals(emptyList<BookmarkItem>(), removed)
    }
}
