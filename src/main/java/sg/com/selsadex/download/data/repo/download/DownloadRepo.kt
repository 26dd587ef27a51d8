/*
 * Persistence contract for downloads, hiding namespace scoping behind its list and insert methods.
 */
package sg.com.selsadex.download.data.repo.download

import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.models.Download

interface DownloadRepo {
    fun get(downloadId: String): Download?

    fun removeById(downloadId: String)

    fun updateState(downloadId: String, state: STATE)

    fun updateTotalSize(downloadId: String, size: Long)

    /**
     * Downloads in the namespace whose state is anything except COMPLETED.
     */
    fun getIncompleteDownloads(): List<Download>

    /**
     * Downloads currently in QUEUE state.
     */
    fun getQueues(): List<Download>

    fun insert(download: Download)
}
