/*
 * Turns one URL expansion result into an ExpandDeeplinkState on the given LiveData: success posts
 * the expanded string with analyticsFrom, any error posts ExpandedUrlError.
 */
package sg.com.selsadex.appbt.views.bnavigation.main

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.domains.AnalyticManager

class ExpandURLObserver(
    private val liveData: MutableLiveData<ExpandDeeplinkState>
) : SingleObserver<String> {
    /**
     * Read only in onSuccess, so set it before the result arrives.
     */
    var analyticsFrom: String = AnalyticManager.FROM.URL.value

    override fun onError(e: Throwable) {
        liveData.value = ExpandDeeplinkState.ExpandedUrlError
    }

    override fun onSuccess(response: String) {
        liveData.value = ExpandDeeplinkState.ExpandedUrlLoaded(response, analyticsFrom)
    }

    override fun onSubscribe(d: Disposable) {
        // Default implementation is empty
    }
}
