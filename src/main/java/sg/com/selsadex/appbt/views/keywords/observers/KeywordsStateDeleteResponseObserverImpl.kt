/*
 * Writes the outcome of a keyword delete request into a Compose MutableState as a
 * KeywordSaveState. onSubscribe stores the Disposable. onNext sets Success tagged DELETE with the
 * repo's temporaryFollowedList at response time, onError sets Error, and each path then disposes
 * and clears the handle.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.SaveType
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse

class KeywordsStateDeleteResponseObserverImpl(
    private val state: MutableState<KeywordSaveState>,
    private val keywordRepo: KeywordRepo
) : KeywordsDeleteResponseObserver {

    private var subscription: Disposable? = null

    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
    }

    override fun onNext(response: DeleteKeywordResponse) {
        // Assigning value replaces the whole state, so any earlier Success or Error is
        // overwritten.
        state.value = KeywordSaveState.Success(SaveType.DELETE, keywordRepo.temporaryFollowedList.value)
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
