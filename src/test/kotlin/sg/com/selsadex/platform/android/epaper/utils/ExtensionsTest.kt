package sg.com.selsadex.platform.android.epaper.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
