/*
 * Outcomes of queue actions: item enqueued, item dequeued, or a failure carrying its throwable.
 */
package sg.com.selsadex.appbt.views.podcast

import sg.com.selsadex.platformdata.models.cards.PodcastData

sealed class PodcastActionState {
  class Enqueue(val data: PodcastData) : PodcastActionState()
  class Dequeue(val data: PodcastData) : PodcastActionState()
  class Error(val ex: Throwable) : PodcastActionState()
}
