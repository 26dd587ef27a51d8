/*
 * Callback reporting bytes buffered against the total for a download id.
 */
package sg.com.selsadex.download.domains.listeners

interface OnProgressListener {
    fun progress(id: String, buffered: Long, total: Long)
}
