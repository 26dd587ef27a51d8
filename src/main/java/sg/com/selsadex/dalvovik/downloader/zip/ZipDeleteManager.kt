package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipDeleteManager(val zeus: Zeus, val repo: ZipDownloaderRepoImpl) {

    fun delete(publication: String, date: String): Maybe<ZipDownload> {
        return Single.just(repo)
            .map {
                // Only the first match is used; an empty result throws inside map and the Maybe
                // errors.
                it.query(
                    publication = publication,
                    date = date
                )[0]
            }.filter {
                // Always passes; it only removes the files before the database row goes.
                File(it.path).apply {
                    if (exists()) {
                        deleteRecursively()
                    }
                }
                File(it.unzipPath).apply {
                    if (exists()) {
                        deleteRecursively()
                    }
                }
                true
            }.map {
                //delete in database
                repo.delete(
                    listOf(it.downloadId)
                )
                // and the download manager's record, whose cancel resets the control
                zeus.delete(listOf(it.downloadId))
                // The returned item is marked deleted in memory after its row is removed.
                it.apply {
                    isDeleted=true
                    status = Status.DELETE
                    failMsg = ""
                }
            }
    }
    fun delete(): Observable<ZipDownload> {
        return Single.just(repo)
            .map {
                // Blocks the subscribing thread until every stored download is loaded.
                it.all().blockingGet()
            }.toObservable().flatMapIterable { it }.filter {
                // Always passes; files are removed before the pending request is dropped.
                File(it.path).apply {
                    if (exists()) {
                        deleteRecursively()
                    }
                }

                File(it.unzipPath).apply {
                    if (exists()) {
                        deleteRecursively()
                    }
                }
                true
            }.map {
                //delete in database
                repo.delete(
                    listOf(it.downloadId)
                )
                //delete remaining download requests available
                zeus.delete(
                    listOf(it.downloadId)
                )
                // Only isDeleted changes here; downloadStatus is left as stored.
                it.apply {
                    isDeleted=true
                }
            }
    }

}
