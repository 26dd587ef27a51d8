/*
 * Starts a PDF download when it is created and publishes its state through LiveData. Updates come
 * from two places: a listener registered with the page downloader under this class's name, and the
 * observer of the download stream. onCleared disposes the stream subscription and removes the
 * listener.
 */
package sg.com.selsadex.app.views.urlPdf

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.views.urlPdf.listeners.UrlPdfDownloadListener
import sg.com.selsadex.app.views.urlPdf.observers.UrlPdfLoadPageObserver
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.models.DownloadRequest
import java.io.File

class UrlPdfViewModel(
    private val pageDownloader: PageDownloader,
    private val url: String
) : ViewModel() {
    private val tag = UrlPdfViewModel::class.java.name

    private val stateLiveData = MutableLiveData<UrlPdfState>()
    val urlPdfStateLiveData: LiveData<UrlPdfState>
        get() = stateLiveData

    private val compositeDisposable = CompositeDisposable()

    init {
        stateLiveData.value = UrlPdfState.Idle()

        val registeredListener = UrlPdfDownloadListener(stateLiveData)
        // Registered before getPdf, so the listener is in place when the download begins.
        pageDownloader.registerListener(tag, registeredListener)

        getPdf()
    }

    public override fun onCleared() {
        compositeDisposable.dispose()
        pageDownloader.unregisterListener(tag)

        super.onCleared()
    }

    fun getPdf() {
        // Example: a path of /docs/report.pdf gives the segments docs and report.pdf, so the name
        // is report.pdf. File.name drops any separator left in the segment. An empty path, or a
        // name of . or .., returns without downloading and leaves the state unchanged.
        val uri = Uri.parse(url)
        // The last path segment of the URL is used as the local file name
        val fileName = uri.pathSegments.takeIf { it.isNotEmpty() }?.last()
            ?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return

        val downloadRequest = DownloadRequest(
            "",
            "",
            url,
            GlobalDirectory.getExternalDirectory(GlobalDirectory.Feature.DOWNLOADS, GlobalDirectory.Type.PDF),
            fileName,
            ""
        )

        // Works on the io scheduler and delivers on the main thread, where assigning a LiveData
        // value is required. The subscription goes into compositeDisposable, so onCleared cancels
        // it.
        pageDownloader.download(downloadRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(
                UrlPdfLoadPageObserver(
                    liveData = stateLiveData
                )
            )
    }
}
