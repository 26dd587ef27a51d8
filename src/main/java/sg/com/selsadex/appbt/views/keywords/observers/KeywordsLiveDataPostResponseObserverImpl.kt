/*
 * Turns the result of a keyword post request into a KeywordSaveState posted to LiveData. The
 * Disposable from onSubscribe is stored so that onNext, onError and onComplete can each end the
 * subscription after handling it. onNext posts Success tagged POST with the repo's current
 * temporaryFollowedList, and onError posts Error carrying the throwable.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.SaveType
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse

class KeywordsLiveDataPostResponseObserverImpl(
    private val saveStateLiveData: MutableLiveData<KeywordSaveState>,
    private val keywordRepo: KeywordRepo
) : KeywordsPostResponseObserver {

    private var subscription: Disposable? = null

    /**
     * Clearing the field after disposing makes repeated calls do nothing.
     */
    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(disposable: Disposable) {
        subscription = disposable
    }

    override fun onNext(t: PostKeywordResponse) {
        // The list is read at response time, so edits made while the request was in flight are
        // included.
        saveStateLiveData.postValue(KeywordSaveState.Success(SaveType.POST, keywordRepo.temporaryFollowedList.value))
        dispose()
    }

    override fun onError(error: Throwable) {
        saveStateLiveData.postValue(KeywordSaveState.Error(error))
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
