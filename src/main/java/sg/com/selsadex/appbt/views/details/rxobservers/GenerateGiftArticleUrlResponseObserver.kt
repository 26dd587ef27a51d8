/*
 * Publishes the gift link from a gift-URL generation request and reports the outcome as a
 * GiftArticleState event. A non-empty generated URL wins, and otherwise the URL from the earlier
 * quota check is used. An error clears the URL and posts Error. Error or completion disposes the
 * subscription.
 */
package sg.com.selsadex.appbt.views.details.rxobservers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase.GiftArticleState
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse

class GenerateGiftArticleUrlResponseObserver(
    private val checkQuotaGiftUrl: String,
    private val generatedGiftUrl: SingleLiveEvent<String>,
    private val generateGiftUrlState: SingleLiveEvent<GiftArticleState>,
) : Observer<GiftArticleGenerateUrlResponse> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(response: GiftArticleGenerateUrlResponse) {
        if (response.data.giftUrl.isNotEmpty()) {
            generatedGiftUrl.value = response.data.giftUrl
        } else if (checkQuotaGiftUrl.isNotEmpty()) {
            // Fall back to the gift URL from the quota check
            // when the generated gift URL is empty
            generatedGiftUrl.value = checkQuotaGiftUrl
        }
        // Success is posted even when both URLs are empty, in which case generatedGiftUrl keeps
        // its old value.
        generateGiftUrlState.postValue(GiftArticleState.Success)
    }

    override fun onError(e: Throwable) {
        // The URL is set at once while the state is posted for later, so observers see the cleared
        // URL before the Error event.
        generatedGiftUrl.value = ""
        generateGiftUrlState.postValue(GiftArticleState.Error(e))
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        disposable?.dispose()
        disposable = null
    }
}
