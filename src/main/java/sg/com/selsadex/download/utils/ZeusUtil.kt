/*
 * Holds helpers for download ids, file names taken from URLs, and the device API level.
 */
package sg.com.selsadex.download.utils

import android.os.Build
import java.io.File
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import kotlin.math.min

object ZeusUtil {
    const val DATABASE_NAME = "123"

    fun generateDownloadId(url: String): String =
        UUID.randomUUID().toString() + "-" + url.hashCode()

    fun getNameFromUrl(url: String): String {
        if (url.isNotBlank()) {
            val decodedUrl = URLDecoder.decode(URI(url).rawPath, "UTF-8")
            return File(decodedUrl).name
        }
        return ""
    }

    fun getOSVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getSuitableFileName(url: String, fileName: String): String {
        return fileName.ifBlank {
            getNameFromUrl(url)
        }
    }

    fun getTemporaryFileName(name: String): String {
        val uuid = UUID.randomUUID().toString()
        // UUIDs are 36 characters long, so this always takes the first seven, giving names like
        // tmp_1a2b3c4-file.pdf.
        val code = uuid.substring(0, min(7, uuid.length))
        return "tmp_$code-$name"
    }
}
