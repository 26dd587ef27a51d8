/*
 * Holds the latest download-progress data for each podcast clip, keyed by clipId, and exposes it
 * to collectors as a read-only StateFlow.
 */
package sg.com.selsadex.app.views.podcast

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.composescreen.card.model.PodcastData

class SharedPodcastViewModel : ViewModel() {

    private val _progressDownloadPodcasts = MutableStateFlow<Map<String, PodcastData>>(mapOf())
    val progressDownloadPodcasts: StateFlow<Map<String, PodcastData>> = _progressDownloadPodcasts

    fun updatePodcastDownloadProgress(podcastData: PodcastData) {
        // Copies the current map and puts the entry under clipId, so a repeated clipId overwrites
        // its earlier value; StateFlow does not emit when the new map equals the previous one.
        _progressDownloadPodcasts.value = _progressDownloadPodcasts.value.toMutableMap().also {
           it[ podcastData.clipId ] = podcastData
        }
    }
}
