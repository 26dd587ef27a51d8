package com.valtalia.enews.model

import com.valtalia.enews.settings.CCISettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IssueDataStateTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun downloadProgressIsKeptInStateFileAndReadBack() {
        val dir = folder.newFolder("issue-42")
        val state = IssueDataState(dir.path)
        state.issueIdentifier = "42"
        state.totalNumberOfFiles = 4
        state[DradaVoState.DOWNLOADING, "https://cci/42/cciobjects.json", 512L] = 1
        state.addToNumberOfDownloadedFiles(2)

        val reread = IssueDataState(dir.path)
        assertEquals(DradaVoState.DOWNLOADING, reread.downloadState)
        assertEquals("42", reread.issueIdentifier)
        assertEquals("https://cci/42/cciobjects.json", reread.cCIObjectsJsonUrl)
        assertEquals(512L, reread.downloadedBytes)
        assertEquals(3, reread.numberOfDownloadedFiles)
        assertEquals(4, reread.totalNumberOfFiles)
        assertTrue(!reread.isDataCorrupted())
    }

    @Test
    fun onlyARunningDownloadCanBeSuspendedAndADownloadedIssueIsComplete() {
        val state = IssueDataState(folder.newFolder("issue-7").path)
        assertEquals(DradaVoState.DOWNLOADED, state.downloadState)
        assertEquals(100.0, state.getPercentDownloaded(), 0.0)

        state.setDownloadState(DradaVoState.SUSPENDED)
        assertEquals(DradaVoState.DOWNLOADED, state.downloadState)

        state.setDownloadState(DradaVoState.DOWNLOADING)
        state.setDownloadState(DradaVoState.SUSPENDED)
        assertEquals(DradaVoState.SUSPENDED, state.downloadState)
    }

    @Test
    fun aDownloadWhoseSizeIsNotKnownYetStandsAtNoPercent() {
        CCISettingsManager.INSTANCE.init(RuntimeEnvironment.getApplication())
        val state = IssueDataState(folder.newFolder("issue-9").path)
        state.setDownloadState(DradaVoState.DOWNLOADING)
        assertEquals(0.0, state.getPercentDownloaded(), 0.0)
    }
}
