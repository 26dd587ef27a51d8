/*
 * Sets up the shared request and runs the fetch as a Single.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OutbrainRepoImpl(private val request: OBRequest, private val parser: OutbrainModelParser) : OutbrainRepo {

    override fun loadRecommendations(articleUrl: String, observer: OutbrainResponseObserver) {
        // These lines change the injected request itself, so each call overwrites the URL and
        // widget ID of the previous call.
        request.setUrl(articleUrl)
        request.setWidgetId("SDK_8")
        // The fetch runs on the io scheduler, and the result reaches the observer on the Android
        // main thread.
        Single.create(OutbrainFetchSingleSubscriber(request, parser))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
