package sg.com.selsadex.dalvovik.models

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
)
