/*
 * Reports the outcome of a keyword save request through LiveData, and postValue lets these
 * callbacks run on any thread. The success state carries the repository's temporary followed list
 * rather than any data from the response. The subscription is disposed after the first item or an
 * error.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.platformdata.models.network.KeywordResponse

class KeywordResponseObserver(
    private val saveStateLiveData: MutableLiveData<KeywordSaveState>,
    private val keywordRepo: KeywordRepo
) : Observer<KeywordResponse> {
    private var disposable: Disposable? = null

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onError(error: Throwable) {
        saveStateLiveData.postValue(KeywordSaveState.Error(error))
        dispose()
    }

    override fun onNext(t: KeywordResponse) {
        val blockedTagIds = keywordRepo.temporaryFollowedList.value

        saveStateLiveData.postValue(
            KeywordSaveState.Success(
                followedItems = blockedTagIds,
            )
        )
        // Disposing here means any later items from the stream are not delivered.
        dispose()
    }

}
