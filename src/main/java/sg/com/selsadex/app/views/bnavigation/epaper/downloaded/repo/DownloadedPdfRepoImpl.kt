package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.withContext
import sg.com.selsadex.appbt.CoroutineContextProvider
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.ZipDownloadMapper
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.rxobservers.DownloadedPdfRepoDeleteObserver
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader

@StabilityInferred(parameters = 0)
class DownloadedPdfRepoImpl(
    private val zipDownloader: ZipDownloader,
    private val pageDownloader: PageDownloader,
    private val mapper: ZipDownloadMapper
): DownloadedPdfRepo {

    /**
     * Reads the downloaded archives on the IO dispatcher, then maps them into display data.
     */
    override suspend fun load() = withContext(CoroutineContextProvider.getIO()) {
        val resource = zipDownloader.downloadedPdf()
        mapper.toDownloadedPdfData(resource)
    }

    override fun delete(publication: String, date: String, observer: DownloadedPdfRepoDeleteObserver) {
        zipDownloader
            .delete(publication, date)
            .map { download ->
                // The pages go with its zip; the deleted issue is handed on.
                pageDownloader.delete(publication, date).blockingSubscribe()
                DownloadedPdfData(date = download.date, publication = download.publication)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Counts the same downloaded resource that load reads, without mapping it.
     */
    override suspend fun pdfCount() = withContext(CoroutineContextProvider.getIO()) {
        val resource = zipDownloader.downloadedPdf()
        resource.size
    }
}
