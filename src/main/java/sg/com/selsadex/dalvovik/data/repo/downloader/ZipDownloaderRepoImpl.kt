/*
 * Repository over ZipDownloaderDao that passes lookups, inserts and deletes straight through and
 * adds blocking helpers for per-issue and completed-download queries. Status writes go through
 * updateStatus, which runs on a new thread and does not wait, so a read made straight after it may
 * still see the old status.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipDownloaderRepoImpl(private val dao: ZipDownloaderDao) {

    fun all(): Maybe<List<ZipDownload>> {
        return dao.all()
    }

    fun get(publication: String, date: String): Maybe<ZipDownload> {
        return dao.get(publication, date)
    }

    fun delete(downloadId: String) {
        dao.delete(downloadId)
    }

    /**
     * Deletes each id in turn. An empty list deletes nothing, and a failure partway leaves the
     * earlier deletes done.
     */
    fun delete(downloadIds: List<String>) = downloadIds.forEach(::delete)

    /** The stored downloads of a publication's issue (at most one). Blocks the calling thread. */
    fun query(publication: String, date: String): List<ZipDownload> = listOfNotNull(get(publication, date).blockingGet())

    /** Marks a resumed download queued; the table keeps its status only, not the time. */
    fun updateDownloadQueued(downloadId: String, time: Long) = updateStatus(downloadId, Status.QUEUE)

    fun insert(arg: ZipDownload) {
        dao.insert(arg)
    }

    /**
     * Blocks the calling thread while all rows load, then keeps only the rows whose status is
     * COMPLETED.
     */
    fun downloadedPdf(): List<ZipDownload> {
        return dao
            .all()
            .map { list ->
                list.filter { it.status == Status.COMPLETED }
            }.blockingGet()
    }

    /**
     * Runs on a new thread, ignores any failure and returns before the row changes.
     */
    fun updateStatus(downloadId: String, status: Status) {
        Completable.fromRunnable { dao.updateStatus(downloadId, status) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }
}
