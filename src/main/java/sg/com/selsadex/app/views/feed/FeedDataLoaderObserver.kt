/*
 * Pushes each FeedComponentData emitted by an RxJava stream into a FeedDataStore, and keeps the
 * subscription's Disposable so the load can be cancelled or checked for progress.
 */
package sg.com.selsadex.app.views.feed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import timber.log.Timber

open class FeedDataLoaderObserver(private val feedDataStore: FeedDataStore): Observer<FeedComponentData> {
    private var disposable: Disposable? = null

    override fun onComplete() {
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(feedComponentData: FeedComponentData) {
        feedDataStore.update(feedComponentData)
    }

    override fun onError(ex: Throwable) {
        Timber.e("FeedDataLoaderObserver ex: $ex")
        dispose()
    }

    fun dispose() { disposable?.dispose()
        disposable = null
    }

    /**
     * True from onSubscribe until completion, error or an explicit dispose, because dispose clears
     * the stored reference.
     */
    fun isRunning() = disposable != null
}
