/*
 * Callbacks a client registers to follow each download by id: state changes, byte progress, errors
 * and cancellation.
 */
package sg.com.selsadex.download.domains.listeners

import sg.com.selsadex.download.domains.enums.STATE

interface OnZeusListener {
    fun onStateChanged(downloadId: String, state: STATE)
    fun onProgress(downloadId: String, current: Long, total: Long)
    fun onError(downloadId: String, throwable: Throwable)
    fun onCancel(downloadId: String)
}
