/*
 * Drives SearchRepo, taken from Koin, and reads the stored rows back through the search DAO. Eight
 * queries are saved one at a time, each save waited for by watching the row count; then the
 * history is loaded with the screen's limit and cleared. The repo reports through SingleObserver
 * callbacks, so the waits idle the main looper between polls to let those callbacks run.
 */
package sg.com.selsadex.app.data.db.repo.search

import android.os.Looper
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.app.data.db.BTAppDatabase
import sg.com.selsadex.app.model.SearchItem

/** The search screens' past queries: each query once, newest first, at most the screen's six; clearing empties them. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private val repo get() = GlobalContext.get().get<SearchRepo>()
    private val dao get() = BTAppDatabase.getBTAppDatabase(RuntimeEnvironment.getApplication()).searchDao()

    @After
    fun clearHistory() {
        // After each test the table is emptied on a worker thread, so no rows carry over into
        // other tests.
        Executors.newSingleThreadExecutor().submit { dao.clear("") }.get()
    }

    @Test
    fun historyListsEachQueryOnceNewestFirstUpToSixAndClears() {
        // Saved order is budget, haze, mrt, budget, cpf, gst, covid, hdb; newest first with one
        // budget that gives hdb, covid, gst, cpf, budget, mrt, haze, and the limit of six drops
        // haze.
        for (query in listOf("budget", "haze", "mrt", "budget", "cpf", "gst", "covid", "hdb")) {
            val rows = stored()
            repo.saveSearch(query)
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds for the stored count to change before the next save goes in.
            while (stored() == rows && System.currentTimeMillis() < end) Thread.sleep(5)
        }
        assertEquals(listOf("hdb", "covid", "gst", "cpf", "budget", "mrt"), history())

        var cleared: Boolean? = null
        repo.clearHistory(observer { cleared = it })
        // No deadline: this loops until onSuccess fires, while onError fails the test.
        while (cleared == null) idle()
        assertEquals(emptyList<String>(), history())
    }

    /**
     * Counts all rows off the main thread, as Room requires.
     */
    private fun stored() = Executors.newSingleThreadExecutor().submit<Int> { dao.all("").blockingGet().size }.get()

    /** The history as the search screens load it (SearchHistoryViewModel asks for six). */
    private fun history(): List<String> {
        var items: List<SearchItem>? = null
        repo.loadHistory(observer { items = it }, 6)
        while (items == null) idle()
        return items!!.map { it.query }
    }

    private fun idle() {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Any> observer(onResult: (T) -> Unit) = object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(t: T) = onResult(t)
        // Any error from the repo turns into a test failure.
        override fun onError(e: Throwable) = throw AssertionError(e)
    }
}
