package sg.com.selsadex.dalvovik.domains

import java.util.concurrent.ConcurrentHashMap
import sg.com.selsadex.dalvovik.domains.enums.Status

/**
 * Fans each download event out to every registered listener, so one event source can feed many
 * subscribers.
 */
class PdfListenerManager<T> : sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener<T> {
    /**
     * The concurrent map lets listeners register or unregister while an event is being dispatched
     * without a ConcurrentModificationException. Iteration is weakly consistent, so a listener
     * added mid-dispatch may or may not receive that event.
     */
    private val listeners = ConcurrentHashMap<String, sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener<T>>()

    /**
     * Called when a download is cancelled.
     *
     * @param arg The object that has been cancelled.
     */
    override fun onCanceled(arg: T) {
        // The order in which listeners are called is unspecified. With no listeners registered,
        // the event is simply dropped.
        for (listener in listeners.values) {
            listener.onCanceled(arg)
        }
    }

    /**
     * Called when a download encounters an error.
     *
     * @param arg The object that encountered an error.
     * @param ex The Throwable indicating the error.
     */
    override fun onError(arg: T, ex: Throwable) {
        for (listener in listeners.values) {
            listener.onError(arg, ex)
        }
    }

    /**
     * Called when download progress changes.
     *
     * @param arg The object for which progress has changed.
     * @param currentByte The current number of bytes downloaded.
     * @param totalByte The total number of bytes to download.
     */
    override fun onProgressChanged(arg: T, currentByte: Long, totalByte: Long) {
        for (listener in listeners.values) {
            listener.onProgressChanged(arg, currentByte, totalByte)
        }
    }

    /**
     * Called when the status of a download changes.
     *
     * @param arg The object whose status has changed.
     * @param status The new status of the download.
     */
    override fun onStatusChanged(arg: T, status: Status) {
        for (listener in listeners.values) {
            listener.onStatusChanged(arg, status)
        }
    }

    /**
     * Called when a download is handed to the downloader: it starts queued.
     */
    fun onStartDownload(arg: T) = onStatusChanged(arg, Status.QUEUE)

    /**
     * Registers a listener to receive download events.
     *
     * @param tag A unique identifier for the listener.
     * @param listener The listener to register.
     */
    fun registerListener(tag: String, listener: sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener<T>) {
        // Registering again under an existing tag replaces the earlier listener rather than adding
        // a second one.
        listeners[tag] = listener
    }

    /**
     * Unregisters a listener.
     *
     * @param tag The unique identifier of the listener to unregister.
     */
    fun unregisterListener(tag: String) {
        listeners.remove(tag)
    }

}
