/*
 * Player states run from idle through playing, paused, buffering, loaded, ended, error and
 * dequeued. Every state but Idle carries its podcast, and only Error allows that podcast to be
 * null.
 */
package sg.com.selsadex.appbt.views.podcast

import sg.com.selsadex.platformdata.models.cards.PodcastData

sealed class PodcastPlayerState {
  object Idle : PodcastPlayerState()
  class Playing(val data: PodcastData) : PodcastPlayerState()
  class Pause(val data: PodcastData) : PodcastPlayerState()
  class Buffering(val data: PodcastData) : PodcastPlayerState()
  class Loaded(val data: PodcastData) : PodcastPlayerState()
  class Ended(val data: PodcastData) : PodcastPlayerState()
  class Error(val error: Throwable, val data: PodcastData?) : PodcastPlayerState()
  class Dequeued(val data: PodcastData) : PodcastPlayerState()
}
