package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverDrawerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

@RunWith(RobolectricTestRunner::class)
class CoverDrawerAdapterTest {

    private val ignored = object : OnCoverClickListener {
        override fun imageClicked(data: CoverData) {}
        override fun downloadClicked(data: CoverData) {}
        override fun deleteClicked(data: CoverData) {}
        override fun onClick(unit: Unit) {}
        override fun onDialogShow() {}
        override fun onDialogDismiss() {}
    }

    private fun cover(date: String, status: Status) = CoverData(date = date).apply { download.status = status }

    @Test
    fun deleteModeMarksOnlyDownloadedCoversDeletable() {
        val downloaded = cover("20240101", Status.COMPLETED)
        val queued = cover("20240102", Status.QUEUE)
        val adapter = CoverDrawerAdapter(ignored)
        adapter.setAll(listOf(downloaded, queued))

        adapter.updateRemovableStatus(true)
        assertEquals(listOf(Status.DELETE, Status.QUEUE), listOf(downloaded, queued).map { it.download.status })

        // A download finishing while in delete mode shows as deletable at once.
        adapter.updateStatus("20240102", Status.COMPLETED, true)
        assertEquals(Status.DELETE, queued.download.status)

        adapter.updateRemovableStatus(false)
        assertEquals(listOf(Status.COMPLETED, Status.COMPLETED), listOf(downloaded, queued).map { it.download.status })
        assertEquals(2, adapter.itemCount)
    }
}
