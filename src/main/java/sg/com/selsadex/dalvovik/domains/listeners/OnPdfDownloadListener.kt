package sg.com.selsadex.dalvovik.domains.listeners

import sg.com.selsadex.dalvovik.domains.enums.Status

/**
 * Listener for download events.
 * @param T The type of object being downloaded.
 */
interface OnPdfDownloadListener<T> {

    /**
     * Called when the download is cancelled.
     * @param arg The object that the download was cancelled for.
     */
    fun onCanceled(arg: T)

    /**
     * Called when an error occurs during the download.
     * @param arg The object that the error occurred for.
     * @param ex The exception that occurred.
     */
    fun onError(arg: T, ex: Throwable)

    /**
     * Called when the progress of the download changes.
     * @param arg The object that the progress is being reported for.
     * @param currentByte The current number of bytes downloaded.
     * @param totalByte The total size of the file to be downloaded.
     */
    fun onProgressChanged(arg: T, currentByte: Long, totalByte: Long)

    /**
     * Called when the status of the download changes.
     * @param arg The object that the status is being reported for.
     * @param status The new status of the download.
     */
    fun onStatusChanged(arg: T, status: Status)

}
