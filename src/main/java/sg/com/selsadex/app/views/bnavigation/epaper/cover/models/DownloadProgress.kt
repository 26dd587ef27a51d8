/*
 * Holds the bytes downloaded so far and the total size of a download.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.models

data class DownloadProgress(
    val currentByte: Long,
    val totalByte: Long
)
