package sg.com.selsadex.download

import android.os.Environment
import android.os.Looper
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import sg.com.selsadex.download.data.repo.ZeusDatabase
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.download.ZeusDownloadListener
import stubs.server.NewsServer

/**
 * The download library fetches a podcast episode's audio from the stand-in server into its folder, telling its
 * listener each state, and keeps the download's row in its Room database.
 */
@RunWith(RobolectricTestRunner::class)
class ZeusTest {
    private val server = NewsServer.start(0, Paths.get("stubs/server/news.json"))

    @After
    fun stop() = server.stop(0)

    /** Queues [request] with free space on the device and returns the states and errors that the listener saw. */
    private fun download(request: Request, zeus: Zeus = Zeus.Builder(RuntimeEnvironment.getApplication()).setNamespace("podcast").build()): List<Any> {
        // Robolectric's storage reports no free space: give the device some, inside and outside.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for (dir in listOf(Environment.getDataDirectory(), Environment.getExternalStorageDirectory())) {
            ShadowStatFs.registerStats(dir, 1024, 1024, 1024)
        }
        val states = mutableListOf<STATE>()
        val errors = mutableListOf<Throwable>()
        zeus.registerListener("test", object : OnZeusListener {
            override fun onStateChanged(downloadId: String, state: STATE) { states += state }
            override fun onProgress(downloadId: String, current: Long, total: Long) {}
            override fun onError(downloadId: String, throwable: Throwable) { errors += throwable }
            override fun onCancel(downloadId: String) {}
        })

        zeus.enqueue(request)
        val until = System.currentTimeMillis() + 60_000
        while (STATE.COMPLETED !in states && errors.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states + errors
    }

    @Test
    fun aQueuedDownloadIsWrittenToItsFileAndEndsCompleted() {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:${server.address.port}/files/audio/episode-1.wav"
        val folder = File(context.filesDir, "podcast").path
        val request = Request(url, folder, "episode-1.wav")

        assertEquals(listOf<Any>(STATE.QUEUE, STATE.DOWNLOADING, STATE.COMPLETED), download(request))
        assertArrayEquals(URL(url).readBytes(), Files.readAllBytes(File(folder, "episode-1.wav").toPath()))
        // Room refuses reads on the main thread.
        val row = Executors.newSingleThreadExecutor().submit<Download> {
            ZeusDatabase.getDatabase(context).downloadDao().get(request.id)!!
        }.get()
        assertEquals(listOf(request.id, STATE.COMPLETED, row.file.length()), listOf(row.id, row.state, row.fileSize))
    }

    @Test
    fun aDownloadWithoutAFileNameIsSavedUnderItsAddressDecodedName() {
        // The address escapes the space in the episode's name; no file name is given, so the address names the file.
        val url = "http://127.0.0.1:${server.address.port}/files/audio/episode%202.wav"
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "podcast-named").path

        assertEquals(listOf<Any>(STATE.QUEUE, STATE.DOWNLOADING, STATE.COMPLETED), download(Request(url, folder)))
        assertArrayEquals(URL(url).readBytes(), Files.readAllBytes(File(folder, "episode 2.wav").toPath()))
    }

    @Test
    fun anotherDownloadsFailureLeavesAPodcastDownloadToFinish() {
        val context = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:${server.address.port}/files"
        val episode = PodcastData(podcastId = "episode-3", url = "$base/audio/episode-3.wav")
        val request = Request(episode.url, File(context.filesDir, "podcast").path, "episode-3.mp3")
        val heard = mutableListOf<String>()
        // As PodcastDownLoadService.download registers the episode's listener on the podcasts' downloader.
        val zeus = Zeus.Builder(context).setNamespace("podcast").build()
        zeus.registerListener(episode.podcastId, ZeusDownloadListener(request, episode, object : PodcastDownloadListener {
            override fun onDownloadFailure(podcastId: String, error: Throwable) { heard += "failed $podcastId" }
            override fun onDownloadProgress(podcastId: String, current: Long, total: Long) {}
            override fun onDownloadStart(podcastData: PodcastData) {}
            override fun onDownloadSuccess(podcastData: PodcastData) { heard += "downloaded ${podcastData.podcastId}" }
        }, zeus))

        // Another download fails (nothing at its address) before the episode's is done.
        download(Request("$base/missing.mp3", File(context.filesDir, "other").path), zeus)
        download(request, zeus)
        assertEquals(listOf("downloaded episode-3"), heard)
    }
}
