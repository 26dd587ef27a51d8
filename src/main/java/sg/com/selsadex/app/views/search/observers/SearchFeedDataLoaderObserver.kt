/*
 * Receives a single feed result from an RxJava Single and writes it into the shared FeedDataStore.
 * The subscription handle is kept from onSubscribe until a result arrives or dispose is called,
 * which is what isRunning reports. An error leaves the store untouched.
 */
package sg.com.selsadex.app.views.search.observers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

open class SearchFeedDataLoaderObserver(private val feedDataStore: FeedDataStore) :
    SingleObserver<FeedComponentData> {

    private var disposable: Disposable? = null

    override fun onError(ex: Throwable) {
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(feedComponentData: FeedComponentData) {
        feedDataStore.update(feedComponentData)
        // The handle is dropped after a success too, so isRunning turns false once the store holds
        // the new data.
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        // Clearing the reference makes isRunning false and turns a repeated dispose into a no-op.
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }
}
