/*
 * Tests PodcastRepoImpl over an in-memory PodcastDao backed by a LinkedHashMap. A fake clock moves
 * one second before each change made through put, so those changes happen at increasing times,
 * which the list orders depend on. setInList turns a list flag on or off for a podcast, and
 * loadList reads one list back. The checks cover each list's order, the file path kept for
 * downloads, and a row leaving the map once no list holds it.
 */
package sg.com.selsadex.podcast.data.db

import io.reactivex.Single
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import sg.com.selsadex.platform.android.commonutil.datetime.clock.testing.FakeClock
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/** The podcast lists kept in the podcasts table, with the table's own queries done on a map. */
class PodcastRepoImplTest {
    private val rows = linkedMapOf<String, PodcastItem>()
    private val dao = object : PodcastDao {
        // A second add with an existing id leaves the stored row untouched; only updatePodcast
        // replaces it.
        override fun addPodcast(podcast: PodcastItem) { rows.putIfAbsent(podcast.podcastId, podcast) }
        override fun updatePodcast(podcast: PodcastItem) { rows[podcast.podcastId] = podcast }
        // Returns rows whose flag is 1, oldest createdDate first. Recent plays are reversed, so
        // the newest comes first.
        private fun where(flag: (PodcastItem) -> Int) = rows.values.filter { flag(it) == 1 }.sortedBy { it.createdDate }
        override fun loadAllQueuedPodcasts() = Single.just(where { it.isQueued })
        override fun loadAllQueuedPodcastsWithFlow(): Flow<List<PodcastItem>> = emptyFlow()
        override fun loadAllRecentPlayPodcasts() = Single.just(where { it.isRecentPlay }.reversed())
        override fun loadAllDownloadedPodcasts() = Single.just(where { it.isDownloaded })
        override fun loadAllDownloadedPodcastsWithFlow(): Flow<List<PodcastItem>> = emptyFlow()
        override fun getPodcast(podcastId: String) = Single.just(listOfNotNull(rows[podcastId]))
        // Drops every row that belongs to none of the three lists.
        override fun clearUnusedPodcasts() { rows.values.removeAll { it.isQueued == 0 && it.isDownloaded == 0 && it.isRecentPlay == 0 } }
    }
    private val clock = FakeClock()
    private val repo = PodcastRepoImpl(dao, clock)

    private fun put(id: String, type: PodcastType, on: Boolean = true, file: String = "") {
        clock.advanceTimeBy(1.seconds)
        repo.setInList(PodcastData(podcastId = id, filePath = file), type, on).blockingGet()
    }

    private fun ids(type: PodcastType) = repo.loadList(type).blockingGet().map { it.podcastId }

    @Test
    fun listsKeepTheirOrderAndAPodcastLeavesTheTableWithItsLastList() {
        put("a", PodcastType.QUEUED)
        put("b", PodcastType.QUEUED)
        put("a", PodcastType.RECENT_PLAY)
        put("b", PodcastType.RECENT_PLAY)
        put("b", PodcastType.DOWNLOADED, file = "/files/b.mp3")
        assertEquals(listOf("a", "b"), ids(PodcastType.QUEUED))
        // b was played after a, so recent plays come back as b, a, while the queue keeps its
        // insertion order a, b.
        assertEquals(listOf("b", "a"), ids(PodcastType.RECENT_PLAY))
        assertEquals("/files/b.mp3", repo.loadList(PodcastType.DOWNLOADED).blockingGet().single().filePath)

        // Taking a out of both its lists removes its row. b stays after leaving the queue because
        // it is still downloaded.
        put("a", PodcastType.QUEUED, on = false)
        put("a", PodcastType.RECENT_PLAY, on = false)
        put("b", PodcastType.QUEUED, on = false)
        assertEquals(listOf("b"), rows.keys.toList())
        assertEquals(emptyList<String>(), ids(PodcastType.QUEUED))
        assertEquals(listOf("b"), ids(PodcastType.DOWNLOADED))
    }

    @Test
    fun aQueuedPodcastComesBackWithItsSeriesName() {
        repo.setInList(PodcastData(podcastId = "a", episode = "Morning Brief"), PodcastType.QUEUED, true).blockingGet()
        assertEquals("Morning Brief", repo.loadList(PodcastType.QUEUED).blockingGet().single().episode)
    }
}
