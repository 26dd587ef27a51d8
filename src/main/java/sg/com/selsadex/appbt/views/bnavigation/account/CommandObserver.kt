package sg.com.selsadex.appbt.views.bnavigation.account

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * The account screen's podcast player state observer: a podcast that starts playing brings the
 * player back into view.
 */
class CommandObserver(private val fragment: BaseAccountFragment) : Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        if (value is PodcastPlayerState.Playing) fragment.podcastVM.showPlayer()
    }
}
