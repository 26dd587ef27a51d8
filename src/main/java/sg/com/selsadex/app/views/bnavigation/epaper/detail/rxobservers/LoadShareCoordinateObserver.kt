/*
 * Turns a Single of classified entries into a SharePage action or, on failure, into an Error
 * action. The SharePage action holds only the entries whose PDF file belongs to the same page as
 * pageName. Either way the subscription is disposed afterwards, and a null LiveData drops the
 * result.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.detail.PageAction
import sg.com.selsadex.dalvovik.models.ClassifiedData

@StabilityInferred(parameters = 0)
class LoadShareCoordinateObserver(private val liveData: MutableLiveData<PageAction>?,
                                  private val pageName: String) : SingleObserver<List<ClassifiedData>> {

    private var disposable: Disposable? = null

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<ClassifiedData>) {
        val finalList = arrayListOf<ClassifiedData>()
        list.forEach {
            if(isSamePdfPage(it.pdfFileName)) {
                finalList.add(it)
            }
        }

        liveData?.value = PageAction.SharePage(list = finalList)

        dispose()
    }

    override fun onError(ex: Throwable) {
        liveData?.value = PageAction.Error(ex)
        dispose()
    }

    fun isSamePdfPage(pdfFileName: String): Boolean {
        // e.g sm-03mar2023-69-Vbk0msoA8X.pdf
        // only the first three parts of the page name are compared
        val splits = pageName.split("-")
        // pageName needs at least four dash-separated parts. For sm-03mar2023-69-Vbk0msoA8X.pdf,
        // the prefix sm-03mar2023-69 is searched for inside pdfFileName. With fewer parts no entry
        // matches, so SharePage gets an empty list.
        return if(splits.size > 3) {
            pdfFileName.contains("${splits[0]}-${splits[1]}-${splits[2]}")
        } else false
    }

}
