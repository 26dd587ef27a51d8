package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the playlist screen.
 * Both are empty content slots taking a string.
 */
internal object ComposableSingletonsPlaylistScreenKt {
    /**
     * Both ignore their string and draw nothing, leaving the slot blank.
     */
    val playlistScreenEmptyLambda: @Composable (String) -> Unit = { }
    val playlistScreenPlaceholderLambda: @Composable (String) -> Unit = { }
}
