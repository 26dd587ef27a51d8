package sg.com.selsadex.usecase.podcast

/**
 * Class for podcast display use case
 */
class PodcastDisplayUseCase {

    /**
     * Starts collapsed until onChangeDisplayState receives Expanded.
     */
    private var expanded: Boolean = false

    /**
     * @return whether the podcast display is expanded
     */
    fun isDisplayExpanded(): Boolean = expanded

    /**
     * To change the podcast display
     * @param state the new PodcastDisplayState.
     */
    fun onChangeDisplayState(state: PodcastDisplayState) {
        // Exhaustive over the sealed states, so adding a state fails to compile here until it is
        // handled.
        expanded = when (state) {
            PodcastDisplayState.Collapsed -> false
            PodcastDisplayState.Expanded -> true
        }
    }
}
