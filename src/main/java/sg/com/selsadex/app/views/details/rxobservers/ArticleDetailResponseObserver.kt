/*
 * Bridges an Rx article detail request into LiveData: Loading on subscribe, Success with
 * response.data for each item, and Error carrying articleId on failure. It releases its Disposable
 * on completion or error. Since LiveData.value is set directly, callbacks must arrive on the main
 * thread.
 */
package sg.com.selsadex.app.views.details.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.details.fragments.DetailsResponseResult
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse

open class ArticleDetailResponseObserver(
    private val articleDetailLiveData: MutableLiveData<DetailsResponseResult>,
    private val articleId: String = ""
) : Observer<ArticleDetailResponse> {

    private var disposable: Disposable? = null

    override fun onNext(response: ArticleDetailResponse) {
        articleDetailLiveData.value = DetailsResponseResult.Success(response.data)
    }

    /**
     * Public so callers can cancel early; calling it again is harmless because the field is
     * nulled.
     */
    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        dispose()
    }

    override fun onError(e: Throwable) {
        articleDetailLiveData.value =
            DetailsResponseResult.Error(
                articleId
            )
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        articleDetailLiveData.value = DetailsResponseResult.Loading
        disposable = d
    }
}
