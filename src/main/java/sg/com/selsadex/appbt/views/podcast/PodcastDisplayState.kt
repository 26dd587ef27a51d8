/*
 * Two display modes, collapsed and expanded, consumed by PodcastDisplayUseCase.
 */
package sg.com.selsadex.appbt.views.podcast

sealed class PodcastDisplayState {
  object Collapsed : PodcastDisplayState()
  object Expanded : PodcastDisplayState()
}
