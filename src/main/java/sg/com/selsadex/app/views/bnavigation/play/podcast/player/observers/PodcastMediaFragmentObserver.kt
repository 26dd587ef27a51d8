package sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * Keeps the media section feed's podcast cards in step with the player: when an episode starts or
 * pauses, the feed re-reads the local podcast data.
 */
class PodcastMediaFragmentObserver(
    private val viewModel: SectionFeedViewModel,
    private val rootView: SectionFeedView
) : Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        when (value) {
            is PodcastPlayerState.Playing, is PodcastPlayerState.Pause -> viewModel.syncLocalPodcastData()
            else -> Unit
        }
    }
}
