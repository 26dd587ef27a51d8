/*
 * Downloads a publication's interactive-ads file and keeps its entries in memory, grouped by PDF
 * page file name, so they can be looked up by page. downloadInteractiveFile records the download
 * id and parses the file as soon as the downloader emits. handleDownloadComplete parses it again
 * when a completion event carries that id. Each parse clears the cache when it subscribes and
 * refills it on the main thread. Until a parse finishes, and for unknown pages, loadInteractiveAds
 * returns an empty list.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.DownloadClassifiedFileObserver
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageDownload

class InteractiveAdsUseCase(
  private val dalvoVik: DalvoVik,
  private val pageDownloader: PageDownloader
) {
  private val interactiveAdsByPage = hashMapOf<String, ArrayList<InteractiveData>>()
  /**
   * Id of the latest download started here, used to ignore completion events from other downloads.
   */
  private var pendingDownloadId = ""

  fun downloadInteractiveFile(xml: Data, publication: String, date: String) {
    val req = EpaperUtil.generateRequest(xml, publication, date)
    pageDownloader.download(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          pendingDownloadId = it.downloadId
          cacheInteractiveAds(it)
        }
        .subscribe(DownloadClassifiedFileObserver())
  }

  fun handleDownloadComplete(download: PageDownload): Boolean {
    // A matching id triggers a fresh parse and returns true, and any other id returns false and
    // leaves the cache alone.
    return if (pendingDownloadId == download.downloadId) {
      cacheInteractiveAds(download)
      true
    } else {
      false
    }
  }

  private fun cacheInteractiveAds(download: PageDownload) {
    val targetFilePath = download.run {
      File(folderPath, filename).absolutePath
    }
    dalvoVik.loadInteractiveAds(targetFilePath)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<List<InteractiveData>> {
          override fun onSuccess(it: List<InteractiveData>) {
            // Groups entries by page, creating each list the first time a page appears; entries
            // for "p1.pdf", "p1.pdf" and "p2.pdf" give p1 two ads and p2 one.
            it.forEach { interactiveData ->
              if (interactiveAdsByPage[interactiveData.pdfFileName] == null) {
                interactiveAdsByPage[interactiveData.pdfFileName] = arrayListOf()
              }
              interactiveAdsByPage[interactiveData.pdfFileName]!!.add(interactiveData)
            }
          }

          override fun onSubscribe(d: Disposable) {
            // Clearing at subscription drops the previous file's ads before the new ones arrive,
            // so a reparse never mixes old and new entries.
            interactiveAdsByPage.clear()
          }

          override fun onError(e: Throwable) {

          }
        })
  }

  fun loadInteractiveAds(pageName: String): List<InteractiveData> {
    return interactiveAdsByPage[pageName] ?: emptyList()
  }
}
