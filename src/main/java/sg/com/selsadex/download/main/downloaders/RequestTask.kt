/*
 * Validates a new Request and stores it as a QUEUE download. The URL must be non-blank and pass
 * URLUtil.isValidUrl; FileGenerator then picks the target file, and the record gets the creation
 * time, the file name and a temporary file name derived from the name without its extension.
 */
package sg.com.selsadex.download.main.downloaders

import android.webkit.URLUtil
import java.util.Calendar
import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.exceptions.UrlEmptyException
import sg.com.selsadex.download.domains.exceptions.UrlException
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.utils.FileGenerator
import sg.com.selsadex.download.utils.ZeusUtil

class RequestTask(
    private val downloadRepo: DownloadRepo
) {
    private val fileGenerator = FileGenerator(downloadRepo)

    fun execute(request: Request) {
        // Blank is checked first so an empty URL raises UrlEmptyException rather than the generic
        // UrlException.
        if (request.downloadUrl.isBlank()) {
            throw UrlEmptyException("url is empty sia")
        }

        if (!URLUtil.isValidUrl(request.downloadUrl)) {
            throw UrlException("is not a valid url")
        }

        fileGenerator.generate(request).let {
            val fileName = it.name
            // Creation time is epoch milliseconds from the current Calendar.
            val downloadedTime = Calendar.getInstance().timeInMillis
            val fileTemFileName = ZeusUtil.getTemporaryFileName(it.nameWithoutExtension)

            val download = Download(request).apply {
                dateCreated = downloadedTime
                this.fileName = fileName
                tempFileName = fileTemFileName
                state = STATE.QUEUE
            }

            downloadRepo.insert(download)
        }
    }
}
