/*
 * Connects a Maybe of PageDownload to a PageAction LiveData for one page. A success attaches the
 * download to the page's inner data before reporting LoadedPage. An empty completion reports
 * LoadedPage with the page unchanged. Both of these go through the injected changePageActionState
 * callback, while an error is written straight to the LiveData. With a null LiveData only the
 * download is stored.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.detail.PageAction
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageDownload

@StabilityInferred(parameters = 0)
class LoadPageObserver(private val liveData: MutableLiveData<PageAction>?,
                       private val pageData: PageData,
                       private val changePageActionState: ((liveData: MutableLiveData<PageAction>,
                                                          pageAction: PageAction) -> Unit)) : MaybeObserver<PageDownload> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(download: PageDownload) {
        pageData.pageData?.let {
            it.download = download
        }
        liveData?.let {
            changePageActionState.invoke(it, PageAction.LoadedPage(pageData))
        }
    }

    override fun onComplete() {
        liveData?.let {
            changePageActionState.invoke(it, PageAction.LoadedPage(pageData))
        }
    }

    override fun onError(ex: Throwable) {
        liveData?.value = PageAction.Error(ex)
    }

}
