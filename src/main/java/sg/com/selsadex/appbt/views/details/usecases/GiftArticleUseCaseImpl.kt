/*
 * Implements the gift-article use case by forwarding each request to the feed repository. The work
 * runs on the IO scheduler and results reach the observer on the Android main thread.
 */
package sg.com.selsadex.appbt.views.details.usecases

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse

class GiftArticleUseCaseImpl(private val repo: BaseFeedRepoImpl) : GiftArticleUseCase {

    override fun generateGiftArticleUrl(articleUrl: String, observer: Observer<GiftArticleGenerateUrlResponse>) {
        // subscribeOn moves the repository call off the caller's thread, and observeOn lets the
        // observer update views; the observer receives the Disposable through onSubscribe, since
        // nothing is returned here.
        repo.generateGiftArticleUrl(articleUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun getGiftArticleQuota(articleUrl: String, observer: Observer<GiftArticleQuotaResponse>) {
        repo.getGiftArticleQuota(articleUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
