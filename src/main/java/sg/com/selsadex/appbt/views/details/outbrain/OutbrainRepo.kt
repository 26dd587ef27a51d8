/*
 * Fetches recommendations for an article URL and sends the result to an observer.
 */
package sg.com.selsadex.appbt.views.details.outbrain

interface OutbrainRepo{
    fun loadRecommendations(articleUrl: String, observer: OutbrainResponseObserver)
}
