/*
 * Turns a download response into the exception that should stop the download, or null. Failed
 * responses map to a missing-stream, URL or generic error, and successful ones are checked for
 * free storage.
 */
package sg.com.selsadex.download.main.downloaders.handlers

import sg.com.selsadex.download.domains.exceptions.InsufficientStorageException
import sg.com.selsadex.download.domains.exceptions.UrlException
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.models.Response
import sg.com.selsadex.download.utils.StorageHandler

class ErrorHandler constructor(
  private val storageHandler: StorageHandler) {

  fun handle(response: Response, download: Download): Exception? {
    val exception =
      if (!response.isSuccessful) {
        // A missing stream is checked before the status code, so a 404 with no stream gives the
        // plain exception, not UrlException.
        if (response.stream == null) {
          Exception("stream is null")
        } else {
          if (response.code == 404) UrlException("url exception")
          else Exception("problem la")
        }
      } else {
        // Storage is checked only after a successful response, using its content length.
        if (!storageHandler.check(download.request.folderPath, response.contentLength)) {
          InsufficientStorageException("insufficient storage")
        } else {
          null
        }
      }
    return exception
  }

}
