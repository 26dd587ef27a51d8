/*
 * Lets podcast holders with different base classes receive player state updates.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

interface BasePodcastItemViewHolder {
    fun updateState(state: PodcastPlayerState)
}
