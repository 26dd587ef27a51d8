/*
 * Holds shared composable lambdas for the podcast list. Four are content slots that draw nothing,
 * and one is a preview that renders a recently played list from fixed sample data.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.PodcastListView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.PodcastData

/**
 * Shared composable lambdas used by the podcast list.
 * All but the last are empty content slots.
 */
internal object ComposableSingletonsPodcastListKt {
    /**
     * These four lambdas ignore their argument and emit no UI, so any slot given one stays blank.
     */
    val podcastListEmptyLambda: @Composable (String) -> Unit = { }
    val podcastCardItemLambda: @Composable (PodcastCardItemData) -> Unit = { }
    val podcastListLabelLambda: @Composable (String) -> Unit = { }
    val podcastListHeaderLambda: @Composable (String) -> Unit = { }
    /**
     * The preview builds a success state holding a single PodcastData titled "test title" and
     * pairs it with the Idle player state.
     */
    val recentPlayListPreviewLambda: @Composable () -> Unit = {
        RecentPlayList(
            playerState = PodcastPlayerState.Idle,
            state = PodcastListView.PodcastListState.Success(
                listOf(PodcastData(title = "test title"))
            ),
            title = "Recently Played"
        )
    }
}
