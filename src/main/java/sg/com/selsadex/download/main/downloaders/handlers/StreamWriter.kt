/*
 * Copies an input stream into a file in 4096-byte chunks while a second coroutine reports progress
 * about once a second. Both coroutines run in the caller's scope, and the copy runs under a
 * private SupervisorJob whose completion ends the progress loop. After both join, a final progress
 * event is sent and both streams are closed, even on failure.
 */
package sg.com.selsadex.download.main.downloaders.handlers

import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.com.selsadex.download.domains.exceptions.SSLCancelException
import sg.com.selsadex.download.domains.listeners.OnProgressListener
import sg.com.selsadex.download.models.Download

class StreamWriter constructor(private val listener: OnProgressListener) {

  companion object {
    private const val DELAY: Long = 1000
  }

  private val job = SupervisorJob()


  suspend fun write(scope: CoroutineScope, download: Download, inputStream: InputStream, outputStream: FileOutputStream) {
    try {
      var total: Long = 0
      val byte = ByteArray(4096)

      var jobWrite = scope.launch(job) {
        try {
          while (true) {
            val read = inputStream.read(byte)
            if (read == -1) {
              break
            }
            outputStream.write(byte, 0, read)
            total += read
          }
          job.complete()
        } catch (ex: Exception) {
          job.cancel()
          if (ex is SSLException) {
            scope.cancel(SSLCancelException(ex.message))
          } else {
            scope.cancel(CancellationException(ex.message))
          }
        }
      }

      var jobListener = scope.launch {
        // The do-while sends at least one report; a cancelled job also counts as completed, so the
        // loop stops on failure too.
        do {
          listener.progress(download.id, total, download.fileSize)
          delay(DELAY)
        } while (!job.isCompleted)
      }

      jobWrite.join()
      jobListener.join()

      // Reports fileSize as current instead of the counted total, so this last event shows the
      // full size.
      listener.progress(download.id, download.fileSize, download.fileSize)

      outputStream.flush()

    } finally {
      inputStream.close()
      outputStream.close()
    }

  }



}
