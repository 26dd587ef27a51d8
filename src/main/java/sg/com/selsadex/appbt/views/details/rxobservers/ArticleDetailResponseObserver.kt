/*
 * Turns an article-detail request stream into Loading, Success and Error states on a LiveData.
 * Subscribing sets Loading. Each response is mapped with ArticleDetailMapper and set as Success.
 * An error sets Error with the article id, and completion or error releases the held subscription.
 */
package sg.com.selsadex.appbt.views.details.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.ArticleDetailMapper
import sg.com.selsadex.appbt.views.details.fragments.DetailsResponseResult
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse

open class ArticleDetailResponseObserver(
        private val articleDetailLiveData: MutableLiveData<DetailsResponseResult>,
        private val articleId: String = ""
) : Observer<ArticleDetailResponse> {

    private var disposable: Disposable? = null

    /**
     * The field is nulled after disposing, so a second call does nothing.
     */
    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        // This uses value rather than postValue, so every callback must arrive on the main thread.
        articleDetailLiveData.value = DetailsResponseResult.Loading
        disposable = d
    }

    override fun onNext(response: ArticleDetailResponse) {
        val articleMapper = ArticleDetailMapper()
        val d = articleMapper.fromJson(response.data)
        articleDetailLiveData.value = DetailsResponseResult.Success(d)
    }

    override fun onError(e: Throwable) {
        articleDetailLiveData.value = DetailsResponseResult.Error(articleId)
        dispose()
    }
}
