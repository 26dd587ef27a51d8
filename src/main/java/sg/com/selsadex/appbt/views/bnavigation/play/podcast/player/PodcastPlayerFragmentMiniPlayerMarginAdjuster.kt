/*
 * Applies a mini-player margin state to the fragment's player view: only an Adjust state changes
 * collapseContainerBottomMargin, and other states leave it alone.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.state.MiniPlayerMarginState

class PodcastPlayerFragmentMiniPlayerMarginAdjuster(
    private val fragment: PodcastPlayerFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as MiniPlayerMarginState).apply {
            if (this is MiniPlayerMarginState.Adjust)
                fragment.run { playerView.collapseContainerBottomMargin = this@apply.margin }
        }
    }
}
