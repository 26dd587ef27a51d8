/*
 * Single-shot RxJava observer that writes the first section list it receives to a MutableLiveData
 * and then releases its subscription; an error or completion releases it too.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.SectionItem

class SectionItemObserverImpl(private val liveData: MutableLiveData<List<SectionItem>>) :
    SectionItemObserver
{
    private var disposable: Disposable? = null

    override fun dispose()
    {
        disposable?.dispose()
        disposable = null
    }

    override fun onError(e: Throwable)
    {
        dispose()
    }

    override fun onSubscribe(d: Disposable)
    {
        disposable = d
    }

    override fun onNext(list: List<SectionItem>)
    {
        // LiveData.setValue must be called on the main thread, so emissions have to be observed
        // there.
        liveData.value = list
        dispose()
    }

    override fun isDisposed(): Boolean
    {
        // Also reports true before onSubscribe has run, since no Disposable is held yet.
        return disposable == null
    }

    override fun onComplete()
    {
        dispose()
    }
}
