package sg.com.selsadex.podcast

import sg.com.selsadex.podcast.data.model.PodcastData

/**
 * This class defines the set of states that the podcast can have. Most states carry the podcast
 * they refer to.
 *
 * The `Idle` state is the initial state
 */
sealed class PodcastStates {
    object Idle : PodcastStates()
    class Ready(val data : PodcastData) : PodcastStates()
    class Buffering(val data : PodcastData) : PodcastStates()
    class Playing(val data: PodcastData) : PodcastStates()
    class Ended(val data : PodcastData) : PodcastStates()
    /**
     * data is mutable so the service can attach the podcast that was current when the player went
     * idle.
     */
    class Error(val error: Throwable, var data: PodcastData?) : PodcastStates()
}
