package sg.com.selsadex.podcast

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.podcast.callbacks.PodcastLoadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/** The podcast service on its own Koin modules: the queue it keeps in the podcast database. */
@RunWith(RobolectricTestRunner::class)
class PodcastServiceImplTest {

    @After
    fun stop() = stopKoin()

    /** The database work runs on Rx's io threads and answers on the main looper. */
    private fun <T> answer(call: (set: (T) -> Unit) -> Unit): T {
        var result: Result<T>? = null
        call { result = Result.success(it) }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun anEpisodeAddedToTheQueueIsLoadedBackAndLeavesItWhenRemoved() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        val service = PodcastServiceImpl()
        val episode = PodcastData(podcastId = "service-ep", title = "Queued episode")
        val updated = answer<PodcastType> { done -> service.addToQueuePodcast(episode, updateListener(done)) }
        assertEquals(PodcastType.QUEUED, updated)
        assertEquals("Queued episode", queue(service).single { it.podcastId == "service-ep" }.title)

        answer<PodcastType> { done -> service.removePodcast(episode, PodcastType.QUEUED, updateListener(done)) }
        assertEquals(emptyList<PodcastData>(), queue(service).filter { it.podcastId == "service-ep" })
    }

    private fun updateListener(done: (PodcastType) -> Unit) = object : PodcastUpdateListener {
        override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) = throw AssertionError(error)
        override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) = done(podcastType)
    }

    private fun queue(service: PodcastServiceImpl) = answer<List<PodcastData>> { done ->
        service.loadAllQueuedPodcasts(object : PodcastLoadListener {
            override fun onLoadFailure(error: Throwable) = throw AssertionError(error)
            override fun onLoadSuccess(list: List<PodcastData>) = done(list)
        })
    }
}
