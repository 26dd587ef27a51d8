/*
 * Runs one queued download end to end: marks it DOWNLOADING, fetches it through INetwork, checks
 * the response with ErrorHandler, records the size, streams the body into a temporary file, then
 * renames that file to its final name and marks it COMPLETED. Each state change is written to the
 * repository first and then reported to listeners.
 */
package sg.com.selsadex.download.main.downloaders

import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.INetwork
import sg.com.selsadex.download.main.downloaders.handlers.ErrorHandler
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler
import sg.com.selsadex.download.main.downloaders.handlers.StreamWriter
import sg.com.selsadex.download.main.downloaders.listener.ProgressListener
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.utils.StorageHandler

class DownloadTask(
    private val network: INetwork,
    private val downloadRepo: DownloadRepo,
    private val listenerHandler: ListenerHandler
) {
    private val errorHandler = ErrorHandler(StorageHandler())
    /**
     * StreamWriter reports progress through a ProgressListener backed by the same ListenerHandler
     * used for state events.
     */
    private val streamWriter = StreamWriter(ProgressListener(listenerHandler))

    suspend fun execute(scope: CoroutineScope, download: Download) {
        val state = STATE.DOWNLOADING
        downloadRepo.updateState(download.id, state)
        listenerHandler.update(download.id, state)

        val response = network.execute(download.request)
        // A non-null exception from ErrorHandler ends the run as FAILED before any file is
        // created.
        val exception = errorHandler.handle(response, download)
        if (exception != null) {
            downloadRepo.updateState(download.id, STATE.FAILED)
            listenerHandler.error(download.id, exception)
            return
        }

        // The size is set on the in-memory download as well as persisted, so StreamWriter can use
        // it.
        download.fileSize = response.contentLength
        downloadRepo.updateTotalSize(download.id, response.contentLength)

        val f = download.tempFile
        // Creates missing parent folders so the output stream can open the temp file.
        f.parentFile.mkdirs()
        streamWriter.write(scope, download, response.stream!!, FileOutputStream(f))

        // Writing under a temp name means the final file name appears only after the whole stream
        // has been written.
        f.renameTo(download.file)
        downloadRepo.updateState(download.id, STATE.COMPLETED)
        listenerHandler.update(download.id, STATE.COMPLETED)
    }


}
