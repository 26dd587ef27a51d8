/*
 * Callbacks reporting an issue download's start, progress, completion with issue, or failure.
 */
package sg.com.selsadex.platform.android.epaper

interface DownloadStatusListener {
	fun downloadStarted()
	fun downloadProgress(downloadedPercentage: Double)
	fun downloadCompleted(issue: String)
	fun downloadFailed()
}
