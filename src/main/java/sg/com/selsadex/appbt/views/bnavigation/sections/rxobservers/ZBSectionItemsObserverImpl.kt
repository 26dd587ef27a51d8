/*
 * Same single-shot pattern for SectionItems: the first emission is written to the MutableLiveData
 * and the subscription is disposed, as it also is on error or completion.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.SectionItems

class ZBSectionItemsObserverImpl(private val liveData: MutableLiveData<SectionItems>) : Observer<SectionItems>
{
    /**
     * There is no outside dispose method, so only these callbacks release the subscription.
     */
    private var disposable: Disposable? = null

    override fun onComplete()
    {
        disposable?.dispose()
        disposable = null
    }

    override fun onError(e: Throwable)
    {
        disposable?.dispose()
        disposable = null
    }

    override fun onSubscribe(d: Disposable)
    {
        disposable = d
    }

    override fun onNext(sectionItems: SectionItems)
    {
        liveData.value = sectionItems
        disposable?.dispose()
        disposable = null
    }
}
