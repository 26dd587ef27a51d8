package sg.com.selsadex.dalvovik.models

import java.io.File
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.models.Request

/**
 * Data class: two requests are equal only when all six fields match.
 */
data class DownloadRequest(
    val publication: String,
    val date: String,
    val url: String,
    val folder: String,
    val filename: String,
    val version: String,
) {
    /** The Zeus request that fetches url into folder as filename, replacing an older copy there. */
    val request = Request(url, folder, filename).apply { fileAction = FileAction.Replace }

    /** The file's path, and the folder a zip is unzipped into (its own). */
    val path: String get() = File(folder, filename).path
    val unzipPath: String get() = folder
}
