package sg.com.selsadex.podcast.data.db

import io.reactivex.Completable
import io.reactivex.Single
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/** The stored podcasts: each one is in the queue, the downloads and the recent plays, or not. */
interface PodcastRepo {
    fun addPodcast(podcast: PodcastData): Completable

    /** Puts the podcast in (on) or takes it out of the list of that type; answers it as stored. */
    fun setInList(podcast: PodcastData, type: PodcastType, on: Boolean): Single<PodcastData>

    fun loadList(type: PodcastType): Single<List<PodcastData>>
}
