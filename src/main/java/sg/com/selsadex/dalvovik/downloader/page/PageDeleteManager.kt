package sg.com.selsadex.dalvovik.downloader.page

import io.reactivex.Observable
import io.reactivex.Single
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.models.PageDownload

/**
 * A class for deleting pages.
 * @property zeus The Zeus instance used for downloading files.
 * @property repo The PageDownloaderRepoImpl instance used for retrieving and deleting page data from the database.
 */
internal  class PageDeleteManager(private val zeus: Zeus, private val repo: PageDownloaderRepoImpl) {

    /**
     * Deletes all pages for the given publication and date.
     * @param publication The publication for which to delete pages.
     * @param date The date for which to delete pages.
     * @return An Observable that emits each deleted page.
     */
    fun delete(publication: String, date: String): Observable<PageDownload> {
        // Starting from Single.just defers the repository query until subscription, so nothing is
        // read or deleted unless the result is subscribed.
        return Single.just(repo)
            .map(DownloadQueryFunction(publication, date))
            .toObservable()
            .flatMapIterable { it }
            .map { page ->
                // Stop any running download of the page before removing its record
                zeus.cancel(page.downloadId)
                // Pages are handled one at a time. If cancel or delete throws, the stream errors
                // and the remaining pages are left untouched.
                repo.delete(page)
                page
            }

    }
}
