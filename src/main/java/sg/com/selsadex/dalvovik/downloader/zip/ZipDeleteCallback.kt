/*
 * Deletes a ZipDownload's folder from disk, then removes its record through the manager's repo and
 * cancels it through the manager's zeus.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import java.io.File
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipDeleteCallback(val manager: ZipDeleteManager, val mode: Int) : (ZipDownload) -> ZipDownload {
    /**
     * apply returns the same download object after the side effects, and both mode branches run
     * the same three steps in the same order.
     */
    override fun invoke(download: ZipDownload): ZipDownload = download.apply {
        when (mode) {
            0 -> {
                File(download.folderPath)
                        .deleteRecursively()
                manager.repo.delete(download.downloadId)
                manager.zeus.cancel(download.downloadId)
            }
            else -> {
                File(download.folderPath).deleteRecursively()
                manager.repo.delete(download.downloadId)
                manager.zeus.cancel(download.downloadId)
            }
        }
    }
}
