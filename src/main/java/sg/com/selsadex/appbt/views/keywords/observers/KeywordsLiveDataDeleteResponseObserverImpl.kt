/*
 * Turns the result of a keyword delete request into a KeywordSaveState posted to LiveData.
 * onSubscribe keeps the Disposable. The first onNext posts Success with the repo's
 * temporaryFollowedList, and onError posts Error. Every terminal callback then disposes and clears
 * that handle, so one instance handles one subscription.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.SaveType
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse

class KeywordsLiveDataDeleteResponseObserverImpl(
    private val saveStateLiveData: MutableLiveData<KeywordSaveState>,
    private val keywordRepo: KeywordRepo
) : KeywordsDeleteResponseObserver {

    private var subscription: Disposable? = null

    /**
     * Nulling the field after disposing makes any later call, such as a second dispose, do
     * nothing.
     */
    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(disposable: Disposable) {
        subscription = disposable
    }

    override fun onNext(t: DeleteKeywordResponse) {
        // postValue can be called off the main thread. The followed list is read when the response
        // arrives, not when the request was sent.
        saveStateLiveData.postValue(KeywordSaveState.Success(SaveType.DELETE, keywordRepo.temporaryFollowedList.value))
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
