/*
 * Player view contract; only changeState is required, while create and destroy default to no-ops.
 */
package sg.com.selsadex.appbt.views.podcast

interface PodcastPlayerView {

  fun createPodcastPlayer() {

  }

  fun changeState(state: PodcastPlayerVisibilityState)

  fun destroyPodcastPlayer() {

  }
}
