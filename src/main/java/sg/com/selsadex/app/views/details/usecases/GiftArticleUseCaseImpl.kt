/*
 * Forwards gift article requests for an article URL to the feed repository and delivers each
 * response to the caller's Observer. Both calls run the repository work on the io scheduler and
 * switch to the Android main thread before the observer sees any result.
 */
package sg.com.selsadex.app.views.details.usecases

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase

class GiftArticleUseCaseImpl(
        private val repo: BaseFeedRepoImpl
) : GiftArticleUseCase {

    override fun generateGiftArticleUrl(articleUrl: String,
                                        observer: Observer<GiftArticleGenerateUrlResponse>) {
        // No Disposable is returned here; the observer receives it in onSubscribe and must dispose
        // it itself to stop a pending request.
        repo.generateGiftArticleUrl(articleUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun getGiftArticleQuota(articleUrl: String,
                                     observer: Observer<GiftArticleQuotaResponse>) {
        repo.getGiftArticleQuota(articleUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
