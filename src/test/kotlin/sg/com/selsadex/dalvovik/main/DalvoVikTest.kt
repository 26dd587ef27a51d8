package sg.com.selsadex.dalvovik.main

import io.reactivex.Completable
import android.os.Environment
import android.os.Looper
import io.reactivex.schedulers.Schedulers.io
import java.io.File
import java.nio.file.Paths
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloaderListener
import sg.com.selsadex.dalvovik.views.pdf.PdfView
import sg.com.selsadex.dalvovik.views.pdf.gif.GifDataPre
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.download.main.Zeus
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.enums.Publication
import stubs.server.NewsServer

/**
 * The e-paper library against the stand-in server: the issue list, an issue's pages, and the zip stored for an
 * issue shown as its cover's download. Its database refuses the main thread, so each call runs on Rx's io threads.
 */
@RunWith(RobolectricTestRunner::class)
class DalvoVikTest {
    private val server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
    private val apiKey = object : GetApiKeyUseCase {
        override suspend fun execute(): String? = null
    }

    @Before
    fun start() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // The Application may have started Koin already (BTApplication does): this graph replaces it.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun stop() {
        // Koin stays up: BTApplication's onTerminate (or the next test's stopKoin) ends it.
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    @Test
    fun anIssueIsListedWithItsPagesAndWithTheZipStoredForIt() {
        val publication = Publication.ZaoBao()
        val dalvoVik = DalvoVik(apiKey, Interceptor { it.proceed(it.request()) })

        val latest = dalvoVik.loadCovers(publication).subscribeOn(io()).blockingLast().single().latestCover!!
        assertEquals(Status.IDLE, latest.download.status)
        val pages = dalvoVik.loadPagesFromRemote(publication, latest.date).subscribeOn(io()).blockingGet().single()
        assertEquals(listOf("zb-16dec2026-1-A1", "A2", "B1"), pages.listSection.flatMap { it.listPdf }.map { it.pageName })
        assertEquals(setOf(latest.date), pages.listSection.flatMap { it.listPdf }.map { it.date }.toSet())

        // A zip stored for the issue (as the zip downloader stores it) becomes the cover's download.
        val zip = dalvoVik.getMasterZipInfo(publication, latest.date).subscribeOn(io()).blockingGet().data!!.single().masterZip
        val stored = ZipDownload().apply {
            downloadId = zip.url
            this.publication = publication.publicationCode
            date = latest.date
            filename = zip.filename
            version = zip.checksum
            status = Status.COMPLETED
        }
        val repo = KoinJavaComponent.get<ZipDownloaderRepoImpl>(ZipDownloaderRepoImpl::class.java)
        Completable.fromAction { repo.insert(stored) }.subscribeOn(io()).blockingAwait()
        val cover = dalvoVik.loadCovers(publication).subscribeOn(io()).blockingLast().single().latestCover!!
        assertEquals(listOf(zip.url, Status.COMPLETED), listOf(cover.download.downloadId, cover.download.status))
        // The database outlives the test: the row goes, so that later classes find the latest issue not downloaded.
        Completable.fromAction { repo.delete(zip.url) }.subscribeOn(io()).blockingAwait()
        dalvoVik.dispose()
    }

    @Test
    fun anIssueZipIsDownloadedUnzippedIntoItsFolderAndDeleted() {
        val publication = Publication.ZaoBao()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's storage reports no free space: give the device some, inside and outside.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for (dir in listOf(Environment.getDataDirectory(), Environment.getExternalStorageDirectory())) {
            ShadowStatFs.registerStats(dir, 1024, 1024, 1024)
        }
        val dalvoVik = DalvoVik(apiKey, Interceptor { it.proceed(it.request()) })
        // A past issue, so that the other test's latest issue stays as it is.
        val date = dalvoVik.loadCovers(publication).subscribeOn(io()).blockingLast().single().pastCovers.first().covers.first().date
        val zip = dalvoVik.getMasterZipInfo(publication, date).subscribeOn(io()).blockingGet().data!!.single().masterZip

        val downloader = ZipDownloader(Zeus.Builder(app).build())
        val statuses = mutableListOf<Any>()
        downloader.registerListener("test", object : OnPdfDownloadListener<ZipDownload> {
            override fun onCanceled(arg: ZipDownload) { statuses += "canceled" }
            override fun onError(arg: ZipDownload, ex: Throwable) { statuses += ex }
            override fun onProgressChanged(arg: ZipDownload, currentByte: Long, totalByte: Long) {}
            override fun onStatusChanged(arg: ZipDownload, status: Status) { statuses += status }
        })
        val folder = File(app.filesDir, "epaper/$date")
        val request = DownloadRequest(publication.publicationCode, date, zip.url, folder.path, zip.filename, zip.checksum)
        val queued = downloader.download(request).subscribeOn(io()).blockingGet()
        assertEquals(listOf(request.request.id, File(folder, zip.filename).path), listOf(queued.downloadId, queued.path))

        val end = System.currentTimeMillis() + 60_000
        while (statuses.none { it == Status.COMPLETED || it is Throwable } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Queued when handed over, then unzipped: the pages stand in the folder and the archive is gone.
        assertEquals(listOf(Status.QUEUE, Status.UNZIP, Status.COMPLETED), statuses.distinct().filter { it != Status.DOWNLOADING })
        assertEquals(listOf("A1.pdf", "A2.pdf"), folder.list()!!.sorted())

        // Deleting the issue removes its folder and its stored row.
        downloader.delete(publication.publicationCode, date).subscribeOn(io()).blockingGet()
        assertFalse(folder.exists())
        assertEquals(emptyList<String>(), downloader.all().subscribeOn(io()).blockingGet().map { it.date }.filter { it == date })
        downloader.dispose()
        dalvoVik.dispose()
    }

    @Test
    fun eachInteractiveItemKeepsOnlyItsOwnLinkAndPopup() {
        val dalvoVik = DalvoVik(apiKey, Interceptor { it.proceed(it.request()) })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "interactive.xml")
        file.writeText(
            "<items><item><spotType>link</spotType><pageName>A1</pageName><popups/><popupContent>p1</popupContent></item>" +
                "<item><pageName>A2</pageName></item></items>"
        )
        val items = dalvoVik.loadInteractiveAds(file.path).subscribeOn(io()).blockingGet()
        // The second item has no spot and no popup of its own: the first item's stay with the first.
        assertEquals(listOf(1 to listOf("p1"), 0 to emptyList<String>()), items.map { it.listLink.size to it.listPopUp.map { p -> p.content } })
        dalvoVik.dispose()
    }

    @Test
    fun deletingAllDownloadsLeavesTheCoverNotDownloaded() {
        val publication = Publication.ZaoBao()
        val dalvoVik = DalvoVik(apiKey, Interceptor { it.proceed(it.request()) })
        val latest = dalvoVik.loadCovers(publication).subscribeOn(io()).blockingLast().single().latestCover!!
        val zip = dalvoVik.getMasterZipInfo(publication, latest.date).subscribeOn(io()).blockingGet().data!!.single().masterZip
        val stored = ZipDownload().apply {
            downloadId = zip.url
            this.publication = publication.publicationCode
            date = latest.date
            filename = zip.filename
            version = zip.checksum
            status = Status.COMPLETED
        }
        val downloader = ZipDownloader(Zeus.Builder(RuntimeEnvironment.getApplication()).build())
        val repo = KoinJavaComponent.get<ZipDownloaderRepoImpl>(ZipDownloaderRepoImpl::class.java)
        Completable.fromAction { repo.insert(stored) }.subscribeOn(io()).blockingAwait()

        // Delete all: the stored row goes too, so the cover no longer shows the issue as downloaded.
        downloader.delete().subscribeOn(io()).toList().blockingGet()
        val cover = dalvoVik.loadCovers(publication).subscribeOn(io()).blockingLast().single().latestCover!!
        assertEquals(Status.IDLE, cover.download.status)
        downloader.dispose()
        dalvoVik.dispose()
    }

    @Test
    fun anIssueZipThatFailsToUnzipIsStoredAsFailedNotCompleted() {
        val app = RuntimeEnvironment.getApplication()
        val downloader = ZipDownloader(Zeus.Builder(app).build())
        val errors = mutableListOf<Throwable>()
        downloader.registerListener("test", object : OnPdfDownloadListener<ZipDownload> {
            override fun onCanceled(arg: ZipDownload) {}
            override fun onError(arg: ZipDownload, ex: Throwable) { errors += ex }
            override fun onProgressChanged(arg: ZipDownload, currentByte: Long, totalByte: Long) {}
            override fun onStatusChanged(arg: ZipDownload, status: Status) {}
        })
        // The download ends with only the first half of the archive on disk.
        val folder = File(app.filesDir, "epaper/partial").apply { mkdirs() }
        val whole = java.io.ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("A1.pdf")); it.write(ByteArray(4096).also(java.util.Random(1)::nextBytes)) }
        }.toByteArray()
        File(folder, "issue.zip").writeBytes(whole.copyOf(whole.size / 2))
        val download = ZipDownload().apply {
            downloadId = "partial-zip"
            publication = "zb"
            date = "2026-01-02"
            path = File(folder, "issue.zip").path
            status = Status.DOWNLOADING
        }
        val repo = KoinJavaComponent.get<ZipDownloaderRepoImpl>(ZipDownloaderRepoImpl::class.java)
        Completable.fromAction { repo.insert(download) }.subscribeOn(io()).blockingAwait()
        val listener = KoinJavaComponent.get<ZipDownloaderListener>(ZipDownloaderListener::class.java)
        listener.add(download)

        listener.onStateChanged(download.downloadId, STATE.COMPLETED)
        val end = System.currentTimeMillis() + 10_000
        fun stored() = repo.get("zb", "2026-01-02").subscribeOn(io()).blockingGet().status
        while ((errors.isEmpty() || stored() != Status.FAIL) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The failed unzip is reported and stored, so the issue does not later pass as downloaded.
        assertEquals(1, errors.size)
        assertEquals(Status.FAIL, stored())
        Completable.fromAction { repo.delete(download.downloadId) }.subscribeOn(io()).blockingAwait()
        downloader.dispose()
    }

    @Test
    fun aGifThatDoesNotDecodeIsLeftOutInsteadOfFailing() {
        val missing = File(RuntimeEnvironment.getApplication().filesDir, "missing.gif").path
        assertNull(GifDataPre(missing).player)
        // The page view's animator (the newer one) leaves it out too.
        PdfView(RuntimeEnvironment.getApplication()).addGif(missing, 0f, 0f, 10f, 10f)
    }
}
