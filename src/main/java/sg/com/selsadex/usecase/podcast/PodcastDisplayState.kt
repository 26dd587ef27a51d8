package sg.com.selsadex.usecase.podcast

/**
 *  Definition of possible podcast display state
 */
sealed class PodcastDisplayState {
    /**
     * Sealed, so a when over Collapsed and Expanded needs no else branch.
     */
    object Collapsed : PodcastDisplayState()
    object Expanded : PodcastDisplayState()
}
