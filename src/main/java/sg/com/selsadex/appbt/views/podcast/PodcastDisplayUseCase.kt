/*
 * Tracks whether the display is expanded; it starts collapsed and changes only through
 * onChangeDisplayState.
 */
package sg.com.selsadex.appbt.views.podcast

class PodcastDisplayUseCase {
  var isDisplayExpanded: Boolean = false
    private set

  fun onChangeDisplayState(state: PodcastDisplayState) {
      isDisplayExpanded = when (state) {
        PodcastDisplayState.Collapsed -> false
        PodcastDisplayState.Expanded -> true
      }
  }
}
