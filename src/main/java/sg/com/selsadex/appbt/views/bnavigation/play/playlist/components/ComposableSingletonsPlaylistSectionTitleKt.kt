package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the playlist section title.
 */
internal object ComposableSingletonsPlaylistSectionTitleKt {
    /**
     * The title is a fixed English literal, not a string resource, so it is not translated.
     */
    val recentlyPlayedTitleLambda: @Composable () -> Unit = { PlaylistSectionTitle(title = "Recently Played") }
}
