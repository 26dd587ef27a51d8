/*
 * Thin repository over PageDownloaderDao that forwards reads and writes unchanged, adding a delete
 * by model and a status update that returns without waiting. Reads, deletes and inserts run on the
 * calling thread; only updateStatus moves its work to a new thread.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.PageDownload

class PageDownloaderRepoImpl(private val dao: PageDownloaderDao) {

    fun all(): Maybe<List<PageDownload>> = dao.all()

    fun all(publication: String, date: String): Maybe<List<PageDownload>> = dao.all(publication, date)

    fun get(publication: String, date: String, filename: String): Maybe<PageDownload> {
        return dao.get(publication, date, filename)
    }

    fun delete(downloadId: String) {
        dao.delete(downloadId)
    }

    /**
     * Deletes by the model's downloadId, which the DAO matches against the id column.
     */
    fun delete(arg: PageDownload) = delete(arg.downloadId)

    fun delete(publication: String, date: String, filename: String) {
        dao.delete(publication, date, filename)
    }

    fun insert(arg: PageDownload) {
        dao.insert(arg)
    }

    /**
     * Runs the update on a new thread and returns at once. The empty error handler swallows any
     * database failure, so the caller learns neither when the row changed nor whether it did.
     */
    fun updateStatus(downloadId: String, status: Status) {
        Completable.fromRunnable { dao.updateStatus(downloadId, status) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }
}
