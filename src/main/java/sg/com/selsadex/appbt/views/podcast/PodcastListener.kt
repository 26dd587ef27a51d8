package sg.com.selsadex.appbt.views.podcast

/**
 * Callbacks for podcast actions
 */
interface PodcastListener {
  /**
   * Success carries no data; failure carries only the cause.
   */
  fun onPodcastUpdatedSuccess()

  fun onPodcastUpdatedFailed(error: Throwable)
}
