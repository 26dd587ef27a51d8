/*
 * Sends click analytics for podcast player actions, tagged with the screen held in level2.
 * sendClickEvent adds the total length, current position and optional seek start. It builds the
 * click label from the helper's three chapters, the podcast title and the click title, in that
 * order, before the base class sends it.
 */
package sg.com.selsadex.appbt.views.podcast

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastPlayerAnalyticManager(
  firebaseAnalytics: FirebaseAnalytics,
  private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {


  /**
   * Starts as MINI_PLAYER; call setLevel2 first for events to name another screen.
   */
  private var level2: ScreenName = ScreenName.MINI_PLAYER

  fun sendClickEvent(
    clickAction: ClickAction,
    clickTitle: String,
    podcastData: PodcastData,
    currentTime: Duration?,
    seekStartTime: Duration? = null
  ) {
    val podcastType = PodcastType.toType(podcastData.podcastType)
    val clickData = analyticHelper.createClickData()
      .setScreenNameAsLevel2SiteName(level2)
      .setClickCategory(if (podcastType == PodcastType.TTS) ClickCategory.SPEECH else ClickCategory.PODCAST)
      .setClickAction(clickAction)
      .setPageName(podcastData.title)
      .setContentType(if (podcastType == PodcastType.TTS) ContentType.ARTICLE else ContentType.PODCAST)
      .setScreenNameAsClickLabel(level2)
      .setPodcastTotalLength(podcastData.durationSeconds.toDuration(DurationUnit.SECONDS))
      .setPodcastCurrentTime(currentTime)
      .setSeekStartTime(seekStartTime)
      .appendClickLabel(analyticHelper.chapter1)
      .appendClickLabel(analyticHelper.chapter2)
      .appendClickLabel(analyticHelper.chapter3)
      .appendClickLabel(podcastData.title)
      .appendClickLabel(clickTitle)
    sendClickEvents(clickData)
  }

  fun setLevel2(level2SiteName: ScreenName) {
    level2 = level2SiteName
  }
}
