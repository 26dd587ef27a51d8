package sg.com.selsadex.podcast.data.db

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.podcast.callbacks.PodcastAddListener
import sg.com.selsadex.podcast.callbacks.PodcastLoadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/** The podcast lists for the service: the database work runs off the main thread, the listeners hear on it. */
class PodcastDbService(private val repo: PodcastRepo) {

    private fun <T> Single<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun addPodcast(podcastData: PodcastData, listener: PodcastAddListener) {
        repo.addPodcast(podcastData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onAddSuccess(podcastData) }, { listener.onAddFailure(it, podcastData.podcastId) })
    }

    private fun setInList(podcastData: PodcastData, type: PodcastType, on: Boolean, listener: PodcastUpdateListener?) {
        repo.setInList(podcastData, type, on).onMain()
            .subscribe({ listener?.onUpdateSuccess(it, type) }, { listener?.onUpdateFailure(it, podcastData.podcastId, type) })
    }

    private fun load(type: PodcastType, listener: PodcastLoadListener) {
        repo.loadList(type).onMain().subscribe(listener::onLoadSuccess, listener::onLoadFailure)
    }

    fun addPodcastToQueue(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.QUEUED, true, listener)

    fun removePodcastFromQueue(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.QUEUED, false, listener)

    fun addPodcastToDownload(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.DOWNLOADED, true, listener)

    fun removePodcastFromDownload(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.DOWNLOADED, false, listener)

    fun addRecentPlay(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.RECENT_PLAY, true, listener)

    fun removePodcastFromRecentPlay(podcastData: PodcastData, listener: PodcastUpdateListener?) = setInList(podcastData, PodcastType.RECENT_PLAY, false, listener)

    fun getAllQueuedPodcasts(listener: PodcastLoadListener) = load(PodcastType.QUEUED, listener)

    fun getAllDownloadedPodcasts(listener: PodcastLoadListener) = load(PodcastType.DOWNLOADED, listener)

    fun getAllRecentPlays(listener: PodcastLoadListener) = load(PodcastType.RECENT_PLAY, listener)
}
