/*
 * Turns a single Rx result into LiveData: a success posts ExpandedUrlLoaded with the response and
 * the current analyticsFrom, and any error posts ExpandedUrlError.
 */
package sg.com.selsadex.app.views.bnavigation.main

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.bigbrother.core.data.From

class ExpandURLObserver constructor(
        private val liveData: MutableLiveData<ExpandDeeplinkState>,
): SingleObserver<String> {
    /**
     * Read when the result arrives, so it has to be set before the Single emits; otherwise
     * From.URL.value is used.
     */
    var analyticsFrom: String = From.URL.value

    override fun onSubscribe(d: Disposable) {
        // Ignore
    }

    override fun onSuccess(response: String) {
        liveData.value = ExpandDeeplinkState.ExpandedUrlLoaded(response, analyticsFrom)
    }

    override fun onError(e: Throwable) {
        liveData.value = ExpandDeeplinkState.ExpandedUrlError
    }

}
