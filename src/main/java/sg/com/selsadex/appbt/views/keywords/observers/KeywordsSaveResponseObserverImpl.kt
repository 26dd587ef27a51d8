/*
 * Writes the outcome of a keyword PUT request into a Compose MutableState as a KeywordSaveState.
 * The Disposable from onSubscribe is kept so that each terminal callback can end the subscription.
 * onNext stores Success with the repo's temporaryFollowedList as read at that moment, and onError
 * stores Error with the throwable.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.SaveType
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse

class KeywordsSaveResponseObserverImpl(
    private val state: MutableState<KeywordSaveState>,
    private val keywordRepo: KeywordRepo
) : KeywordsSaveResponseObserver {

    private var subscription: Disposable? = null

    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
    }

    override fun onNext(response: PutKeywordResponse) {
        // Disposing right after the first item means any later items from the stream are not
        // handled.
        state.value = KeywordSaveState.Success(SaveType.PUT, keywordRepo.temporaryFollowedList.value)
        dispose()
    }

    override fun onError(e: Throwable) {
        state.value = KeywordSaveState.Error(e)
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
