/*
 * Maps the page repository to the pages it lists for one publication and date.
 */
package sg.com.selsadex.dalvovik.downloader.page

import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.models.PageDownload

internal  class DownloadQueryFunction(val publication: String, val date: String) : (PageDownloaderRepoImpl) -> List<PageDownload> {

    override fun invoke(repo: PageDownloaderRepoImpl): List<PageDownload> {
        // blockingGet blocks until the query emits.
        return repo.all(publication, date).blockingGet()
    }
}
