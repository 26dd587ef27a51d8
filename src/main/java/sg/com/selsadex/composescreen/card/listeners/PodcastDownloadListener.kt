/*
 * Receives the start, progress updates and end of a podcast download.
 */
package sg.com.selsadex.composescreen.card.listeners

interface PodcastDownloadListener {
    fun onProgress(progress: Int)
    fun endProgress()
    fun startProgress()
}
