/*
 * Room-backed DownloadRepo scoped to one namespace: listing and inserting use that namespace,
 * while id-based calls pass straight to the DAO unscoped.
 */
package sg.com.selsadex.download.data.repo.download

import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.models.Download

class DownloadRepoImpl(
    private val dao: DownloadDao,
    private val namespace: String,
) : DownloadRepo {

    override fun get(downloadId: String): Download? {
        return dao.get(downloadId)
    }

    override fun removeById(downloadId: String) {
        dao.removeById(downloadId)
    }

    override fun updateState(downloadId: String, state: STATE) {
        dao.updateState(downloadId, state)
    }

    override fun updateTotalSize(downloadId: String, size: Long) {
        dao.updateTotalSize(downloadId, size)
    }

    /**
     * Loads every row in the namespace and drops completed ones in memory; for example states
     * QUEUE, COMPLETED, FAILED give QUEUE, FAILED, order kept.
     */
    override fun getIncompleteDownloads(): List<Download> {
        val list = dao.getAll(namespace).toMutableList()
        val iter = list.iterator()
        while (iter.hasNext()) {
            val value: Download = iter.next()
            when (value.state) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop.
                STATE.COMPLETED -> iter.remove()
                else -> {}
            }
        }
        return list
    }

    /**
     * Oldest queued first, following the DAO's dateCreated ordering.
     */
    override fun getQueues(): List<Download> {
        return dao.getDownloadByState(namespace, STATE.QUEUE)
    }

    override fun insert(download: Download) {
        // Overwrites any namespace the caller set so the row appears in this repo's queries; this
        // mutates the passed object.
        download.namespace = namespace
        dao.insert(download)
    }

}
