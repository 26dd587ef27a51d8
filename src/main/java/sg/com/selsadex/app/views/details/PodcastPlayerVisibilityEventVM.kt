/*
 * ViewModel that holds the podcast player's visibility state as LiveData, which observers read and
 * only this class writes.
 */
package sg.com.selsadex.app.views.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

class PodcastPlayerVisibilityEventVM : ViewModel() {

    private val podcastPlayerVisibilityState: MutableLiveData<PodcastPlayerVisibilityState> = MutableLiveData()

    val podcastVisibilityStateLiveData: LiveData<PodcastPlayerVisibilityState>
        get() = podcastPlayerVisibilityState

    fun updatePodcastPlayerState(state: PodcastPlayerVisibilityState?) {
        // A null state is stored as Hide, so this method never publishes null; assigning value
        // must happen on the main thread.
        podcastPlayerVisibilityState.value = state ?: PodcastPlayerVisibilityState.Hide
    }
}
