/*
 * Holds queue-change results for the UI. Enqueue and dequeue calls go to PodcastManager with a
 * callback, and that callback posts an Enqueue, Dequeue or Error state into one LiveData.
 * Observers attach to it through observePodcastAction. Each result replaces the previous value, so
 * a newly attached observer receives only the latest state.
 */
package sg.com.selsadex.appbt.views.podcast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastActionVM(private val podcastManager: PodcastManager): ViewModel() {

    /**
     * Assigning value requires the main thread, so the manager's callbacks are expected to run
     * there.
     */
    private val actionLiveData: MutableLiveData<PodcastActionState> = MutableLiveData()

    fun dequeuePodcast(data: PodcastData) {
        podcastManager.removeQueuedPodcast(data, object : PodcastUpdateCallback {
            override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
                actionLiveData.value = PodcastActionState.Error(error)

            }

            override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
                // Emits the data passed in, not the podcastData returned by the manager.
                actionLiveData.value = PodcastActionState.Dequeue(data)
            }

        })
    }

    fun enqueuePodcast(data: PodcastData) {
        podcastManager.addQueued(data, object : PodcastUpdateCallback {
            override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
                actionLiveData.value = PodcastActionState.Error(error)
            }

            override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
                actionLiveData.value = PodcastActionState.Enqueue(data)
            }

        })
    }

    fun observePodcastAction(lifecycleOwner: LifecycleOwner, observer: Observer<PodcastActionState>) {
        actionLiveData.observe(lifecycleOwner, observer)
    }

}
