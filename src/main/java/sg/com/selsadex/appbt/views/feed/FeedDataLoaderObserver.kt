/*
 * Observer that passes each FeedComponentData to FeedDataStore.update and keeps the Disposable
 * from onSubscribe so isRunning can report it; completion, errors and dispose() all clear it, and
 * errors are otherwise dropped.
 */
package sg.com.selsadex.appbt.views.feed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.com.selsadex.appbt.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

open class FeedDataLoaderObserver constructor(private val feedDataStore: FeedDataStore) :
    Observer<FeedComponentData> {

    private var disposable: Disposable? = null

    // True while a subscription is held and not yet disposed
    val isRunning: Boolean
        get() = disposable != null



    override fun onComplete() {
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(feedComponentData: FeedComponentData) {
        feedDataStore.update(feedComponentData)
    }

    /**
     * Can be called repeatedly; a later call finds null and does nothing.
     */
    fun dispose(){
        disposable?.dispose()
        disposable = null
    }
    override fun onError(ex: Throwable) {
        dispose()
    }
}
