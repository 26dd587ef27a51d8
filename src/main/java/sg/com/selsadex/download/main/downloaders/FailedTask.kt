/*
 * Marks a download FAILED, deletes its temporary file and reports the error to listeners.
 */
package sg.com.selsadex.download.main.downloaders

import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.main.downloaders.handlers.FileDeleteHandler
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler

class FailedTask(
    private val downloadRepo: DownloadRepo,
    private val listenerHandler: ListenerHandler
) {
    fun execute(downloadId: String, ex: Throwable) {
        downloadRepo.get(downloadId)?.apply{
            downloadRepo.updateState(downloadId, STATE.FAILED)
            FileDeleteHandler().delete(this.request.folderPath, this.tempFileName)
        }
        // Sits outside the apply block, so listeners hear of the error even when the id has no
        // stored record.
        listenerHandler.error(downloadId, ex)
    }
}
