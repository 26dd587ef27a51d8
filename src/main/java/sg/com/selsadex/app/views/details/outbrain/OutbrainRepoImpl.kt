/*
 * Fetches an article's recommendations through the Outbrain SDK by wrapping its callback in an
 * RxJava Single. The parser converts the response, and the observer receives the result on the
 * main thread.
 */
package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener
import com.outbrain.OBSDK.Outbrain
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OutbrainRepoImpl(val request: OBRequest, val parser: OutbrainModelParser): OutbrainRepo {

  override fun loadRecommendations(articleUrl: String, observer: OutbrainResponseObserver) {
    // The injected request is changed in place, so each call overwrites the URL and widget id set
    // by the previous call.
    request.url = articleUrl
    request.widgetId = "SDK_8"
    Single.create<List<OutbrainRecommended>> { emitter ->
      Outbrain.fetchRecommendations(request, object : RecommendationsListener {
        override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) {
          emitter.onSuccess(parser.toOutbrainRecommendations(recommendations))
        }

        override fun onOutbrainRecommendationsFailure(ex: Exception) {
          emitter.onError(ex)
        }
      })
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer)
  }

}
