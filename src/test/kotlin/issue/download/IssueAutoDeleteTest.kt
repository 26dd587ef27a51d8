package issue.download

import org.robolectric.RuntimeEnvironment
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.model.IssueDataState
import com.valtalia.enews.settings.CCISettingsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueAutoDeleteTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val day = 86_400_000L

    @Before
    fun settings() {
        CCISettingsManager.INSTANCE.init(RuntimeEnvironment.getApplication())
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setIssueAutoDeleteEnabled(true)
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setDaysBeforeIssueAutoDelete(3)
    }

    private fun issue(name: String, daysAgo: Long): IssueDataState =
        IssueDataState(folder.newFolder(name).path).apply {
            setTimeWhenDownload(System.currentTimeMillis() - daysAgo * day)
        }

    @Test
    fun onlyOldFinishedUnlockedIssuesAreDeleted() {
        assertTrue(AppUtils.shouldAutoDelete(issue("old", 4)))
        assertFalse(AppUtils.shouldAutoDelete(issue("recent", 2)))

        val locked = issue("locked", 4).apply { lockedFromAutoDelete = true }
        assertFalse(AppUtils.shouldAutoDelete(locked))

        val downloading = issue("downloading", 4).apply { setDownloadState(DradaVoState.DOWNLOADING) }
        assertFalse(AppUtils.shouldAutoDelete(downloading))

        val neverStamped = IssueDataState(folder.newFolder("unstamped").path)
        assertFalse(AppUtils.shouldAutoDelete(neverStamped))
    }

    @Test
    fun noIssueIsDeletedWhenAutoDeleteIsOff() {
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setIssueAutoDeleteEnabled(false)
        assertFalse(AppUtils.shouldAutoDelete(issue("old", 30)))
    }
}
