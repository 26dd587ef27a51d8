/*
 * Tests how CoverDrawerAdapter changes download status when delete mode is turned on and off. It
 * also tests how the row's control button calls download or delete on the listener. The adapter
 * changes the status of the CoverData objects it holds, so the assertions read status straight
 * from the test's own instances.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverDrawerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

@RunWith(RobolectricTestRunner::class)
class CoverDrawerAdapterTest {

    /**
     * A listener that does nothing. The second test uses it as the delegate for every method it
     * does not override.
     */
    private val ignored = object : OnCoverClickListener {
        override fun imageClicked(data: CoverData) {}
        override fun downloadClicked(data: CoverData) {}
        override fun deleteClicked(data: CoverData) {}
        override fun onClick(unit: Unit) {}
        override fun onDialogShow() {}
        override fun onDialogDismiss() {}
    }

    /**
     * Creates cover data for a date and sets its download status directly.
     */
    private fun cover(date: String, status: Status) = CoverData(date = date).apply { download.status = status }

    @Test
    fun deleteModeMarksOnlyDownloadedCoversDeletable() {
        val downloaded = cover("20240101", Status.COMPLETED)
        val queued = cover("20240102", Status.QUEUE)
        val adapter = CoverDrawerAdapter(ignored)
        adapter.setAll(listOf(downloaded, queued))

        // With delete mode on, the completed cover becomes DELETE while the queued one keeps
        // QUEUE.
        adapter.updateRemovableStatus(true)
        assertEquals(listOf(Status.DELETE, Status.QUEUE), listOf(downloaded, queued).map { it.download.status })

        // A download finishing while in delete mode shows as deletable at once.
        adapter.updateStatus("20240102", Status.COMPLETED, true)
        // The completion reported while in delete mode is stored as DELETE, not COMPLETED.
        assertEquals(Status.DELETE, queued.download.status)

        // Turning delete mode off returns both DELETE covers to COMPLETED, including the one that
        // finished in delete mode.
        adapter.updateRemovableStatus(false)
        assertEquals(listOf(Status.COMPLETED, Status.COMPLETED), listOf(downloaded, queued).map { it.download.status })
        // Switching modes changes only statuses. The two items stay in the list.
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun rowButtonDownloadsOrDeletesItsCover() {
        val clicks = mutableListOf<String>()
        // Delegates to the no-op listener and overrides only the two calls the button can make,
        // recording each with its cover's date.
        val listener = object : OnCoverClickListener by ignored {
            override fun downloadClicked(data: CoverData) { clicks += "download ${data.date}" }
            override fun deleteClicked(data: CoverData) { clicks += "delete ${data.date}" }
        }
        val adapter = CoverDrawerAdapter(listener)
        // An IDLE cover, so the first click should ask for a download.
        adapter.setAll(listOf(cover("2024-01-01", Status.IDLE)))
        // The row is inflated from item_epaper_cover, as the drawer's recycler view does.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Binds the single cover at position 0 so the button gets its click handling.
        adapter.onBindViewHolder(holder, 0)
        val button = holder.itemView.findViewById<View>(R.id.btnItemCoverEpaperControl)

        // The IDLE cover makes this click report a download.
        button.performClick()
        // Delete mode plus a completed download turns the cover to DELETE, as the first test
        // shows.
        adapter.updateRemovableStatus(true)
        adapter.updateStatus("2024-01-01", Status.COMPLETED, true)
        // The holder is not attached to a RecyclerView, so the status change does not reach it
        // until it is bound again by hand.
        adapter.onBindViewHolder(holder, 0)
        button.performClick()

        // One click before and one after the rebind give one call of each kind, in order.
        assertEquals(listOf("download 2024-01-01", "delete 2024-01-01"), clicks)
    }
}
