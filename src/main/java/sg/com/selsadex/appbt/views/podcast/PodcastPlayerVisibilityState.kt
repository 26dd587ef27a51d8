/*
 * Two visibility states, show or hide, passed to PodcastPlayerView.changeState.
 */
package sg.com.selsadex.appbt.views.podcast

sealed class PodcastPlayerVisibilityState {
  object Show : PodcastPlayerVisibilityState()
  object Hide : PodcastPlayerVisibilityState()
}
