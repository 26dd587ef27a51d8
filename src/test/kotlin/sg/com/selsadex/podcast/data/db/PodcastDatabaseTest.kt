package sg.com.selsadex.podcast.data.db

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PodcastDatabaseTest {

    /** Room refuses blocking queries on the main thread, so the database work runs on another one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun queuedEpisodeIsStoredAndAQueuedIdIsKeptAsItIs() {
        val dao = PodcastDatabase.getPodcastDatabase(RuntimeEnvironment.getApplication()).podcastDao()
        val queued = offMain {
            dao.addPodcast(PodcastItem(podcastId = "ep-1", title = "First", isQueued = 1, createdDate = 2L))
            dao.addPodcast(PodcastItem(podcastId = "ep-2", title = "Second", isQueued = 0, createdDate = 1L))
            // Insert or ignore: the stored episode is not replaced by a second one with its id.
            dao.addPodcast(PodcastItem(podcastId = "ep-1", title = "Changed", isQueued = 1))
            dao.loadAllQueuedPodcasts().blockingGet()
        }
        assertEquals(listOf("ep-1" to "First"), queued.map { it.podcastId to it.title })
    }
}
