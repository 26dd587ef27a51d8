package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.state

/**
 * What the mini player's bottom margin does for the screen now shown.
 */
sealed class MiniPlayerMarginState {
    /** The screen's own bottom bar or ad needs [margin] pixels below the mini player. */
    class Adjust(val margin: Int) : MiniPlayerMarginState()

    /** The screen is not known: the margin stays as it is. */
    object Unchanged : MiniPlayerMarginState()
}
