package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.Single
import sg.com.selsadex.download.main.Zeus

/**
 * What came of handing one stored request back to Zeus: a Success holds its download id.
 */
sealed class FDM {
    class Success(val result: Any) : FDM()
}

/**
 * Hands every download that Zeus holds unfinished back to its queue. Zeus requeues them on its own io scope and tells
 * its listeners of each (ZipDownloaderListener marks the rows queued), so no request is answered here one by one.
 */
fun Zeus.enqueueAll(): Single<List<FDM>> = Single.fromCallable {
    resume()
    emptyList<FDM>()
}

/**
 * Drops the given downloads from Zeus: a running one stops, and each record and its partial file go.
 */
fun Zeus.delete(downloadIds: List<String>) = downloadIds.forEach(::cancel)
