/*
 * Models the states of a Brightcove video player: idle, loading, loaded with a Video, failed with
 * catalog errors, playing from a position that defaults to 0, paused, or disposed.
 */
package sg.com.selsadex.app.views.details.fragments

import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video

sealed class BrightcoveVideoState {
    data object Idle : BrightcoveVideoState()
    data object Loading : BrightcoveVideoState()
    class Loaded(val video: Video) : BrightcoveVideoState()
    class Error(val errors: List<CatalogError>) : BrightcoveVideoState()
    class Play(val playbackPosition: Long = 0L) : BrightcoveVideoState()
    data object Pause : BrightcoveVideoState()
    data object Dispose : BrightcoveVideoState()
}
