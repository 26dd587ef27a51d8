/*
 * Forwards each podcast player visibility change to the activity's event view model right away. It
 * then passes the change to the search view model in a coroutine on the activity's lifecycle
 * scope.
 */
package sg.com.selsadex.app.views.search

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

internal class PodcastPlayerVisibilityObserver(
    private val activity: SearchActivity2
): Observer<PodcastPlayerVisibilityState> {
    override fun onChanged(visibilityState: PodcastPlayerVisibilityState) {
        activity.podcastPlayerVisibilityEventVM.updatePodcastPlayerState(visibilityState)
        activity.lifecycleScope.launch {
            activity.searchViewModel.updatePodcastPlayerVisibility(visibilityState)
        }
    }
}
