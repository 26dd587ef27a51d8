/*
 * Posts a Success or Failure action to LiveData for the fetch result, and on success stores the
 * list so that lookups by position match the rows shown.
 */
package sg.com.selsadex.app.views.details.outbrain

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OutbrainResponseObserver(
  outbrainLiveData: MutableLiveData<OutbrainActions>,
  private val dataStore: OutbrainRecommendedDataStore
) : SingleObserver<List<OutbrainRecommended>> {

  private val liveData = outbrainLiveData
  var disposable: Disposable? = null

  /**
   * Any earlier subscription is disposed before the new one is kept, so a reused observer tracks
   * one request at a time.
   */
  override fun onSubscribe(disposable: Disposable) {
    this.disposable?.dispose()
    this.disposable = disposable
  }

  override fun onSuccess(list: List<OutbrainRecommended>) {
    OutbrainActions.Success(list).also {
      liveData.postValue(it)
      dataStore.update(list)
    }

  }

  override fun onError(error: Throwable) {
    OutbrainActions.Failure(error).also {
      liveData.postValue(it)
    }
  }

  fun isRunning() = disposable != null

  fun dispose() {
    disposable?.dispose()
    disposable = null
  }

}
