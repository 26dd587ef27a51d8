package sg.com.selsadex.app.views.podcast

import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * A view that shows the podcast player's state on its items.
 */
interface PodcastStateView {
    fun onChange(state: PodcastPlayerState)
}
