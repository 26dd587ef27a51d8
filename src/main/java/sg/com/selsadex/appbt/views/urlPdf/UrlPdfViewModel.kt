/*
 * Downloads the PDF at the given URL when the view model is created and publishes progress as
 * UrlPdfState through a single LiveData. State reaches that LiveData from two sides: a listener
 * registered on the page downloader under this class name, and an observer subscribed to the
 * download stream. The download runs on the IO scheduler and reports on the main thread.
 */
package sg.com.selsadex.appbt.views.urlPdf

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.views.urlPdf.UrlPdfState
import sg.com.selsadex.app.views.urlPdf.listeners.UrlPdfDownloadListener
import sg.com.selsadex.app.views.urlPdf.observers.UrlPdfLoadPageObserver
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.models.DownloadRequest

class UrlPdfViewModel(
    private val pageDownloader: PageDownloader,
    private val url: String,
): ViewModel() {
    private val tag = UrlPdfViewModel::class.java.name
    private val state: MutableLiveData<UrlPdfState> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    init {
        // Idle is set before the listener is registered and the download starts, so observers see
        // it first.
        state.value = UrlPdfState.Idle()
        val listener = UrlPdfDownloadListener(state)
        pageDownloader.registerListener(tag, listener)
        getPdf()
    }

    /**
     * Each call subscribes to a fresh download of the same URL.
     */
    fun getPdf(){
        val pathSegment = Uri.parse(url).pathSegments
        // A URL with no path has no segments, so nothing is requested. A path of /files/a.pdf
        // gives the segments files and a.pdf, and the file is saved as a.pdf.
        if(pathSegment.isNotEmpty()){
            val filename = pathSegment.last()
            val folderPath = GlobalDirectory.getExternalDirectory(GlobalDirectory.Feature.DOWNLOADS, GlobalDirectory.Type.PDF)

            val request = DownloadRequest(
                "",
                "",
                url,
                folderPath,
                filename,
                "",
            )

            val observable = pageDownloader.download(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { compositeDisposable.add(it) }

            observable.subscribe(UrlPdfLoadPageObserver(state))
        }
    }

    fun getUrlPdfStateLiveData(): LiveData<UrlPdfState> = state

    override fun onCleared() {
        compositeDisposable.dispose()
        // Unregistering with the same tag used in init stops the downloader from writing to this
        // state after the view model is cleared.
        pageDownloader.unregisterListener(tag)
        super.onCleared()
    }
}
