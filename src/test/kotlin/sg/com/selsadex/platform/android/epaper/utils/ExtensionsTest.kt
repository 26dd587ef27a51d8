package sg.com.selsadex.platform.android.epaper.utils

import android.os.Parcel
import androidx.compose.runtime.saveable.SaverScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.platform.android.epaper.MultiPubsPaperBoyState
import sg.com.selsadex.platform.android.epaper.PaperBoyState
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun issue(id: Int, date: String) = PaperBoyIssue(
        coverImageUri = "https://covers/$id.png",
        id = id,
        publishedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!
    )

    @Test
    fun downloadedIssuesKeepTheirOrderAndOnlyTheDatesTheServerStillLists() {
        val local = listOf(issue(1, "2024-05-03"), issue(2, "2024-05-01"), issue(3, "2024-05-02"))
        val remote = listOf(
            PaperBoyIssueItem(date = "2024-05-01"),
            PaperBoyIssueItem(date = null),
            PaperBoyIssueItem(date = "2024-05-03"),
            PaperBoyIssueItem(date = "2024-05-03"),
        )

        assertEquals(listOf(1, 2), local.matchDatesWithList(remote).map { it.id })
        assertEquals(emptyList<PaperBoyIssue>(), local.matchDatesWithList(emptyList()))
    }

    @Test
    fun coversOfIssuesNoLongerKeptAreDeleted() {
        val coversDir = folder.newFolder("straitstimes")
        listOf("2024-05-01_1.png", "2024-05-02_2.png", "2024-05-03_3.png").forEach { File(coversDir, it).writeText("png") }

        assertEquals(1, deleteCacheBitmapByDates(coversDir, setOf("2024-05-02", "2024-05-03")))
        assertEquals(listOf("2024-05-02_2.png", "2024-05-03_3.png"), coversDir.list()!!.sorted())
        assertEquals(0, deleteCacheBitmapByDates(null, emptySet()))
    }

    @Test
    fun theSavedPaperBoyStatesComeBackAfterTheirBundleIsWrittenOutAndReadIn() {
        val multi = MultiPubsPaperBoyState().apply {
            coverIssueMap[Publication.STRAITS_TIMES] = 7
            downloadingMap[Publication.STRAITS_TIMES] = mutableMapOf(7 to "issue-7")
            lastReadPageId = "p-1"
        }
        val single = PaperBoyState().apply { coverIssueId = 7; downloadingMap[7] = "issue-7" }
        // As when the process dies: the saved lists go through a parcel and are read back.
        fun <T : Any> roundTrip(saver: androidx.compose.runtime.saveable.Saver<T, *>, state: T): T {
            @Suppress("UNCHECKED_CAST")
            val anySaver = saver as androidx.compose.runtime.saveable.Saver<T, Any>
            val parcel = Parcel.obtain()
            parcel.writeValue(with(anySaver) { SaverScope { true }.save(state) })
            parcel.setDataPosition(0)
            return anySaver.restore(parcel.readValue(javaClass.classLoader)!!)!!.also { parcel.recycle() }
        }

        val restored = roundTrip(MultiPubsPaperBoyState.saver, multi)
        assertEquals(listOf(mapOf(Publication.STRAITS_TIMES to 7), mapOf(Publication.STRAITS_TIMES to mapOf(7 to "issue-7")), "p-1"),
            listOf(restored.coverIssueMap.toMap(), restored.downloadingMap.toMap(), restored.lastReadPageId))
        val restoredSingle = roundTrip(PaperBoyState.saver, single)
        assertEquals(listOf(7, mapOf(7 to "issue-7")), listOf(restoredSingle.coverIssueId, restoredSingle.downloadingMap.toMap()))
    }
}
