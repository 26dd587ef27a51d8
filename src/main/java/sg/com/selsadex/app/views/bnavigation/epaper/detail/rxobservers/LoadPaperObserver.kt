/*
 * Feeds a stream of publication paper lists into a DetailState LiveData, posting LoadedPaper for
 * the first paper of each non-empty list. It keeps the subscription so callers can ask isRunning,
 * which is true from onSubscribe until completion, an error or an explicit dispose clears it. An
 * empty list leaves the state unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailState
import sg.com.selsadex.dalvovik.models.PublicationPaper

@StabilityInferred(parameters = 0)
class LoadPaperObserver(
    private val liveData: MutableLiveData<DetailState>
) : Observer<List<PublicationPaper>> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(paper: List<PublicationPaper>) {
        if(paper.isNotEmpty()) {
            // Only the first paper is used
            liveData.value = DetailState.LoadedPaper(publicationPaper = paper[0])
        }
    }

    override fun onComplete() {
        dispose()
    }

    override fun onError(ex: Throwable) {
        // silent error
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }
}
