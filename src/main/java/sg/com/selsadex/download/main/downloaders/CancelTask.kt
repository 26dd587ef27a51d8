/*
 * Cancels a download by deleting its stored record and its temporary file; an unknown id does
 * nothing.
 */
package sg.com.selsadex.download.main.downloaders

import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.main.downloaders.handlers.FileDeleteHandler

class CancelTask(
    private val downloadRepo: DownloadRepo
) {
    fun execute(downloadId: String) {
        // The record is read first because its folder path and temp file name are needed after
        // removal.
        downloadRepo.get(downloadId)?.let {
            downloadRepo.removeById(downloadId)
            FileDeleteHandler().delete(it.request.folderPath, it.tempFileName)
        }
    }
}
