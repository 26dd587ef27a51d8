package sg.com.selsadex.podcast.data.db

import io.reactivex.Completable
import io.reactivex.Single
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The podcasts table behind the lists. Putting a podcast in a list stamps it with the clock's time (the lists sort by
 * it); a podcast taken out of its last list is deleted.
 */
class PodcastRepoImpl(private val dao: PodcastDao, private val clock: Clock) : PodcastRepo {

    private fun now() = clock.currentTime().inWholeMilliseconds

    override fun addPodcast(podcast: PodcastData): Completable =
        Completable.fromAction { dao.addPodcast(toPodcastItem(podcast).copy(createdDate = now())) }

    override fun setInList(podcast: PodcastData, type: PodcastType, on: Boolean): Single<PodcastData> =
        dao.getPodcast(podcast.podcastId).map { rows ->
            val stored = rows.firstOrNull() ?: toPodcastItem(podcast).copy(isQueued = 0, isDownloaded = 0, isRecentPlay = 0)
                .also { dao.addPodcast(it) }
            val flag = if (on) 1 else 0
            var updated = when (type) {
                PodcastType.QUEUED -> stored.copy(isQueued = flag)
                PodcastType.DOWNLOADED -> stored.copy(isDownloaded = flag, filePath = if (on) podcast.filePath else "")
                PodcastType.RECENT_PLAY -> stored.copy(isRecentPlay = flag)
                else -> stored
            }
            if (on) updated = updated.copy(createdDate = now())
            dao.updatePodcast(updated)
            if (!on) dao.clearUnusedPodcasts()
            toPodcastData(updated).apply { podcastType = type }
        }

    override fun loadList(type: PodcastType): Single<List<PodcastData>> = when (type) {
        PodcastType.QUEUED -> dao.loadAllQueuedPodcasts()
        PodcastType.DOWNLOADED -> dao.loadAllDownloadedPodcasts()
        PodcastType.RECENT_PLAY -> dao.loadAllRecentPlayPodcasts()
        else -> Single.just(emptyList())
    }.map { items -> toPodcastData(items).onEach { it.podcastType = type } }
}
