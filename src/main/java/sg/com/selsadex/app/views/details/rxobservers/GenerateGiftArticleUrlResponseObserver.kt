/*
 * Receives a generate gift URL response and publishes a URL and a state through two
 * SingleLiveEvents. Errors publish an empty URL with an Error state, and terminal events drop the
 * stored Disposable.
 */
package sg.com.selsadex.app.views.details.rxobservers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse

class GenerateGiftArticleUrlResponseObserver(
    private val checkQuotaGiftUrl: String,
    private val generatedGiftUrl: SingleLiveEvent<String>,
    private val generateGiftUrlState: SingleLiveEvent<GiftArticleUseCase.GiftArticleState>
) : Observer<GiftArticleGenerateUrlResponse> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onNext(response: GiftArticleGenerateUrlResponse) {
        // Precedence runs generated URL, then the quota check URL, then nothing. For example, if
        // both are empty, no URL is emitted but Success is still posted.
        if (response.data.giftUrl.isNotEmpty()) {
            generatedGiftUrl.value = response.data.giftUrl
        } else if (checkQuotaGiftUrl.isNotEmpty()) {
            generatedGiftUrl.value = checkQuotaGiftUrl
        }
        // The URL is set immediately via value, while postValue schedules the state, so the URL is
        // already set when the state arrives.
        generateGiftUrlState.postValue(GiftArticleUseCase.GiftArticleState.Success)
    }

    override fun onError(e: Throwable) {
        // Observers of the URL receive an empty string on failure, not a stale link.
        generatedGiftUrl.value = ""
        generateGiftUrlState.postValue(
            GiftArticleUseCase.GiftArticleState.Error(
                e
            )
        )
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        disposable?.dispose()
        disposable = null
    }
}
