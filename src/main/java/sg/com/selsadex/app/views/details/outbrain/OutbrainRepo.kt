/*
 * Contract for fetching an article's recommendations and handing the result to an observer.
 */
package sg.com.selsadex.app.views.details.outbrain

interface OutbrainRepo {
  fun loadRecommendations(articleUrl: String, observer: OutbrainResponseObserver)
}
