/*
 * Checks that an issue's download state outlives its object, because a second IssueDataState built
 * on the same directory reads back what the first one wrote. It also checks which state changes
 * IssueDataState accepts and what percentage it reports. The last test drives HttpFileDownloader
 * against a local HTTP server. It checks that a status outside the configured auth-retry codes
 * never asks the header provider to refresh.
 */
package com.valtalia.enews.model

import com.sun.net.httpserver.HttpServer
import com.valtalia.enews.api.CCIHeaderProvider
import com.valtalia.enews.authentication.CCIAccessProtocolManager
import com.valtalia.enews.protocol.http.HttpFileDownloader
import com.valtalia.enews.settings.CCISettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class IssueDataStateTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun downloadProgressIsKeptInStateFileAndReadBack() {
        // Each test gets its own directory under the rule's temporary folder, so no state carries
        // over from one test to the next.
        val dir = folder.newFolder("issue-42")
        val state = IssueDataState(dir.path)
        state.issueIdentifier = "42"
        state.totalNumberOfFiles = 4
        // The three-key indexed set stores the state, the objects JSON URL and the byte count
        // together, and takes 1 as the starting file count. Adding 2 below gives the 3 that the
        // re-read must see.
        state[DradaVoState.DOWNLOADING, "https://cci/42/cciobjects.json", 512L] = 1
        state.addToNumberOfDownloadedFiles(2)

        // A fresh object on the same path has only the disk to read from. Every value asserted
        // below must therefore have been persisted by the calls above.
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
        // With no state written yet, the issue counts as fully downloaded, at 100 percent.
        assertEquals(DradaVoState.DOWNLOADED, state.downloadState)
        assertEquals(100.0, state.getPercentDownloaded(), 0.0)

        // A downloaded issue ignores a request to suspend. Only the DOWNLOADING state moves on to
        // SUSPENDED.
        state.setDownloadState(DradaVoState.SUSPENDED)
        assertEquals(DradaVoState.DOWNLOADED, state.downloadState)

        state.setDownloadState(DradaVoState.DOWNLOADING)
        state.setDownloadState(DradaVoState.SUSPENDED)
        assertEquals(DradaVoState.SUSPENDED, state.downloadState)
    }

    @Test
    fun aDownloadWhoseSizeIsNotKnownYetStandsAtNoPercent() {
        // The shared settings singleton is set up with the Robolectric application before the
        // state is used.
        CCISettingsManager.INSTANCE.init(RuntimeEnvironment.getApplication())
        val state = IssueDataState(folder.newFolder("issue-9").path)
        // No total size has been recorded, so the percentage must come out as 0 and not as a
        // division by zero.
        state.setDownloadState(DradaVoState.DOWNLOADING)
        assertEquals(0.0, state.getPercentDownloaded(), 0.0)
    }

    @Test
    fun aFileTheServerDoesNotHaveIsNotRetriedWithRefreshedHeaders() {
        CCISettingsManager.INSTANCE.init(RuntimeEnvironment.getApplication())
        // Only 401 is listed as a code that triggers a retry with refreshed headers, so the 404
        // below falls outside it.
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setResponseCodesForAuthRetry("401")
        // Port 0 lets the system pick a free port. The server answers every path with 404, and the
        // -1 length means no body is sent.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        var refreshes = 0
        // The provider counts every refresh request in refreshes and returns empty header maps, so
        // the assertion can show that no retry happened.
        CCIAccessProtocolManager.INSTANCE.setHeaderProvider(object : CCIHeaderProvider {
            override fun getHeaders(pIssueId: String?): Map<String, String> = emptyMap()
            override fun refreshHeaders(pIssueId: String?): Map<String, String> = emptyMap<String, String>().also { refreshes++ }
        })
        try {
            HttpFileDownloader().get("9", "http://127.0.0.1:${server.address.port}/p1.pdf", null, emptyMap(), File(folder.newFolder("issue-9"), "p1.pdf"))
        } finally {
            CCIAccessProtocolManager.INSTANCE.setHeaderProvider(null)
            server.stop(0)
        }
        assertEquals(0, refreshes)
    }
}
