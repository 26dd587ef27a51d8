/*
 * Exercises the paper pipeline: offline parsing of a stored daily feed, error reporting when the
 * server lacks the feed, cleanup of a failed auto-download entry, the high-priority thread writing
 * a thumbnail, and a pager activity rebuilt after recreation. Network tests start a local HTTP
 * server on a free port and aim ServerSetting's system property at it, clearing it and stopping
 * the server in finally blocks. Results arrive off the test thread, so each test waits on a
 * CountDownLatch or polls with a deadline. Connectivity is set on the network monitor singleton
 * before each run.
 */
package com.selsadex.zb.pdf

import android.content.Intent
import android.os.Environment
import com.selsadex.zb.activities.PaperSlidePagerActivity
import com.selsadex.zb.controller.NetworkMonitorSingleton
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.network.util.ServerSetting
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailyFeedParserTest {
    private val context = RuntimeEnvironment.getApplication()
    private val date = "2026-12-01"

    @Test
    fun anOfflinePaperKeepsItsSectionAndPageOrderAndCountsDownloadedPages() {
        val paperManager = PaperManager(context)
        // Stores the feed JSON in the paper folder for the date so generate can read it offline;
        // the sport section has no category_ch.
        paperManager.writeJsonFeedToPaperFolderForOfflineAccess(JSONObject("""{"SPH-ZAOBAO":[
            {"category":"news","category_ch":"新闻","url":"http://pdf.example/news/",
             "pdfs":["n1.pdf","n2.pdf"],"pdf_thumbs":["n1.jpg","n2.jpg"],"pdf_previews":["n1p.jpg","n2p.jpg"]},
            {"category":"sport","url":"http://pdf.example/sport/",
             "pdfs":["s1.pdf"],"pdf_thumbs":["s1.jpg"],"pdf_previews":["s1p.jpg"]}]}"""), date, context)
        // Offline, so generate reads the stored feed instead of fetching it.
        NetworkMonitorSingleton.instance.connected = false
        val parsed = CountDownLatch(1)
        // Only completion counts the latch down; an error leaves it at one, so the await times out
        // and the assertion fails.
        val parser = DailyFeedParser(context, object : FeedParseCompletedCallback {
            override fun feedParseCompletedUpdateUI() = parsed.countDown()
            override fun errorParsingFeed(msg: String?) {}
        })

        parser.generate(date)

        assertTrue(parsed.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("news", "sport"), parser.sections.map { it.category })
        assertEquals(listOf("n1.pdf", "n2.pdf"), parser.sections[0].pdfs)
        // Without category_ch, the Chinese name falls back to the category key.
        assertEquals("sport", parser.sections[1].categoryChineseName)
        // Two news pdfs plus one sport pdf give 3 pages.
        assertEquals(3, parser.totatlNumberOfPages)

        paperManager.createPdfsFolder(date, "sport")
        // Only one of the three pdfs is now on disk, so the percentage is 1 / 3 × 100, about 33.3,
        // checked to within 0.01.
        File(paperManager.getPdfsFolder(date, "sport"), "s1.pdf").writeText("%PDF")
        assertEquals(100f / 3, paperManager.checkIfAlreadyDownloaded(parser, date), 0.01f)
        // The date-only check returns true with just that one page present.
        assertTrue(paperManager.checkIfAlreadyDownloaded(date))
    }

    @Test
    fun aFeedTheServerDoesNotHaveReportsAnError() {
        // The server has no contexts, so every request gets a 404, which generate must report
        // through errorParsingFeed.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // Online, so generate fetches from the server rather than reading a stored feed.
        NetworkMonitorSingleton.instance.connected = true
        val failed = CountDownLatch(1)
        val parser = DailyFeedParser(context, object : FeedParseCompletedCallback {
            override fun feedParseCompletedUpdateUI() {}
            override fun errorParsingFeed(msg: String?) = failed.countDown()
        })
        try {
            parser.generate(date)

            assertTrue(failed.await(10, TimeUnit.SECONDS))
        } finally {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun anAutoDownloadWhoseFeedFailsLeavesNoEntryBehind() {
        val paper = "2026-11-30"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        NetworkMonitorSingleton.instance.connected = true
        try {
            // The auto download's feed fetch hits the server with no contexts and fails.
            AutoDownloadLogic().startAutoDownloadForPaper(context, paper)

            // Polls for up to ten seconds for the progress registry to drop the paper's entry; an
            // entry still there fails the final check.
            val end = System.currentTimeMillis() + 10_000
            while (AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(paper) != null &&
                System.currentTimeMillis() < end) {
                Thread.sleep(100)
            }
            assertNull(AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(paper))
        } finally {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun aPageDownloadMakesItsFolderWhereItWritesThePage() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Serves the five-byte body thumb at the thumbnail's path.
        server.createContext("/news/n1.jpg") { exchange ->
            val body = "thumb".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The path PaperManager gives; the test checks the file lands in exactly this folder.
        val folder = PaperManager(context).getPdfThumbsFolder(date, "news")
        val done = CountDownLatch(1)
        var status: String? = null
        val thumb = DownloadFile("http://127.0.0.1:${server.address.port}/news/n1.jpg", folder, "n1.jpg", null, date)
        // Set before queueing so both success and failure are observed; status keeps the failure
        // reason for the assertion.
        thumb.downloadFileCallback = object : DownloadFileCallback {
            override fun downloadingFile(downloadFile: DownloadFile?, status: String?) {}
            override fun downloadSuccess(downloadFile: DownloadFile?, paperTag: String?) { status = "OK"; done.countDown() }
            override fun downloadFail(downloadFile: DownloadFile?, reason: String?, paperTag: String?) { status = reason; done.countDown() }
        }
        try {
            // The file is queued first and the high-priority thread is then triggered to work
            // through the queue.
            HighPriorityThread.instance.addToDownloadQueue(thumb)
            HighPriorityThread.instance.triggerPriorityThread()

            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals("OK", status)
            assertEquals("thumb", File(folder, "n1.jpg").readText())
            // The page's folder is the one made, not a copy of its path under the storage's root.
            assertFalse(File(Environment.getExternalStorageDirectory().toString() + File.separator + folder).exists())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPaperPageTheSystemRecreatesFindsItsPageAgain() {
        val paperManager = PaperManager(context)
        // Port 1 on loopback, so any fetch of these files fails; only where the request is routed
        // is checked.
        val thumb = DownloadFile("http://127.0.0.1:1/news/n1.jpg", paperManager.getPdfThumbsFolder(date, "news"), "n1.jpg", null, date)
        val pdf = DownloadFile("http://127.0.0.1:1/news/n1.pdf", paperManager.getPdfsFolder(date, "news"), "n1.pdf", null, 0, date)
        // NewsPaper is a singleton, so it is cleared before and after to keep this page out of
        // other tests.
        NewsPaper.instance.clear()
        NewsPaper.instance.add(NewsPaperPage(thumb, null, pdf, 0))
        try {
            val pager = Robolectric.buildActivity(PaperSlidePagerActivity::class.java,
                Intent(context, PaperSlidePagerActivity::class.java).putExtra("DATE_OF_INTEREST", date)).setup()

            // recreate destroys and rebuilds the activity, as on a configuration change.
            pager.recreate()

            // single() fails unless exactly one page fragment exists after recreation.
            val page = pager.get().supportFragmentManager.fragments.filterIsInstance<ScreenSlidePageFragment>().single()
            assertTrue(page.view != null)
            // The page asks for its file again through a queue that reports to the new activity.
            assertSame(pager.get(), pdf.backgroundDownloadQueue.delegate)
        } finally {
            NewsPaper.instance.clear()
        }
    }
}
