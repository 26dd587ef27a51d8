/*
 * Collapses the podcast player on back press, marks the display state Collapsed and shows the
 * bottom navigation again.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.activity.OnBackPressedCallback
import sg.com.selsadex.appbt.views.podcast.PodcastDisplayState

class PodcastPlayerFragmentBackPressedCallback(
    private val fragment: PodcastPlayerFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.run {
            collapsePlayer()
            fragment.podcastDisplayUseCase.onChangeDisplayState(PodcastDisplayState.Collapsed)
            updateBottomNavVisible(true)
            // The callback is disabled before forwarding the press, so the dispatcher passes it on
            // rather than looping back here; being created enabled, it handles a single press.
            if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }
}
