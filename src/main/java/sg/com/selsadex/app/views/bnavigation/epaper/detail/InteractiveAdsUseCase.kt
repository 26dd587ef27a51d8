/*
 * Downloads a page file through PageDownloader, then parses it with DalvoVik into interactive ads
 * held in memory and grouped by PDF file name, so each page can look up its own ads. The id of the
 * latest download is stored so that handleDownloadComplete parses only a download that matches it.
 * Loading and parsing run on the io scheduler, and results are delivered on the main thread, so
 * the map and the id are changed on the main thread.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.DownloadClassifiedFileObserver
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageDownload

class InteractiveAdsUseCase(
    val dalvoVik: DalvoVik,
    val pageDownloader: PageDownloader
) {
    /**
     * Holds the ads of the most recently parsed file only, because every parse clears the map
     * before new results arrive.
     */
    private val interactiveAdsByPdfFileName: HashMap<String, ArrayList<InteractiveData>> =
        hashMapOf()

    /**
     * Set in downloadInteractiveFile once the download succeeds, and compared in
     * handleDownloadComplete.
     */
    private var currentDownloadId: String = ""

    private fun parseInteractiveData(download: PageDownload) {
        val file = File(download.folderPath, download.filename)
        dalvoVik.loadInteractiveAds(file.absolutePath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<InteractiveData>> {
                override fun onSuccess(t: List<InteractiveData>) {
                    t.forEach {
                        // Groups ads by file name. For example, three ads named A, A and B give A
                        // with two entries and B with one.
                        if (interactiveAdsByPdfFileName[it.pdfFileName] == null) {
                            interactiveAdsByPdfFileName[it.pdfFileName] = arrayListOf()
                        }

                        interactiveAdsByPdfFileName[it.pdfFileName]!!.add(it)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Clearing happens on subscription, before parsing finishes, so
                    // loadInteractiveAds returns empty lists until onSuccess runs.
                    interactiveAdsByPdfFileName.clear()
                }

                override fun onError(e: Throwable) {
                    // ToDo: Determine if this is needed
                }

            })
    }

    /**
     * Download interactive data if available
     *
     * */
    fun downloadInteractiveFile(xml: Data, publication: String, date: String) {
        val request = EpaperUtil.generateRequest(xml, publication, date)
        // The doOnSuccess step stores the id and starts parsing before
        // DownloadClassifiedFileObserver receives the result.
        pageDownloader.download(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess({
                currentDownloadId = it.downloadId
                parseInteractiveData(it)
            }).subscribe(DownloadClassifiedFileObserver())
    }

    /**
     * Check download matches the current download and parse data
     * */
    fun handleDownloadComplete(download: PageDownload): Boolean {
        // A download with a different id returns false and is not parsed, so only the latest
        // request updates the map.
        return if (currentDownloadId == download.downloadId) {
            parseInteractiveData(download)
            true
        } else {
            false
        }
    }

    /**
     * Load interactive data for pagename
     * */
    fun loadInteractiveAds(pageName: String): List<InteractiveData> {
        // An unknown page name gives an empty list, never null.
        return interactiveAdsByPdfFileName[pageName] ?: listOf()
    }

}
