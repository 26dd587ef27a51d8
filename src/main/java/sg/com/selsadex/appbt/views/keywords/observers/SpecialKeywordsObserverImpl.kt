/*
 * Loads special keywords into a Compose MutableState. The first FeedComponentData's feedList
 * becomes SpecialKeywordState.Success, and an error becomes Error. Each terminal callback disposes
 * and clears the Disposable saved in onSubscribe.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.keywords.SpecialKeywordState
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class SpecialKeywordsObserverImpl(
    private val state: MutableState<SpecialKeywordState>
) : SpecialKeywordsObserver {

    private var subscription: Disposable? = null

    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
    }

    override fun onNext(feedComponentData: FeedComponentData) {
        // Only feedList from the response is passed on to the state.
        state.value = SpecialKeywordState.Success(feedComponentData.feedList)
        dispose()
    }

    override fun onError(e: Throwable) {
        state.value = SpecialKeywordState.Error(e)
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
