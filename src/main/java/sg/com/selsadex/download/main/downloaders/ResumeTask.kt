/*
 * Puts incomplete downloads back into QUEUE, except those whose ids are in the given list,
 * deleting each requeued one's temporary file so partial data is discarded and notifying listeners
 * of the new state.
 */
package sg.com.selsadex.download.main.downloaders

import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.main.downloaders.handlers.FileDeleteHandler
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler

class ResumeTask(
    private val downloadRepo: DownloadRepo,
    private val listenerHandler: ListenerHandler
) {
    private val fileDeleteHandler = FileDeleteHandler()

    fun execute(listDownloadId: List<String>) {
        // The repository result is copied into a mutable list so excluded ids can be removed in
        // place through the iterator.
        downloadRepo.getIncompleteDownloads().toMutableList().run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                try {
                    // E.g. incomplete ids [a, b, c] with listDownloadId [b] leaves a and c to be
                    // requeued.
                    if (listDownloadId.contains(iterator.next().id)) {
                        iterator.remove()
                    }
                } catch (ex: Exception) {
                }
            }
            forEach {
                fileDeleteHandler.delete(it.request.folderPath, it.tempFileName)
                val state = STATE.QUEUE
                downloadRepo.updateState(it.id, state)
                listenerHandler.update(it.id, state)
            }
        }
    }
}
