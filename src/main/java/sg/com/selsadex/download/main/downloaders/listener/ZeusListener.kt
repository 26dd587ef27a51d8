/*
 * Relays download events to every listener that the listener manager holds. Each callback walks
 * the current collection from getListeners and repeats the same event on each entry, with the key
 * ignored.
 */
package sg.com.selsadex.download.main.downloaders.listener

import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.download.main.downloaders.ListenerManager

internal class ZeusListener(
    private val listenerManager: ListenerManager
) : OnZeusListener {

    override fun onCancel(downloadId: String) {
        // The listener set is read again on every event, so listeners added or removed in between
        // are picked up at the next event.
        listenerManager.getListeners().forEach { (_, listener) ->
            listener.onCancel(downloadId)
        }
    }

    override fun onError(downloadId: String, throwable: Throwable) {
        listenerManager.getListeners().forEach { (_, listener) ->
            listener.onError(downloadId, throwable)
        }
    }

    override fun onProgress(downloadId: String, current: Long, total: Long) {
        listenerManager.getListeners().forEach { (_, listener) ->
            listener.onProgress(downloadId, current, total)
        }
    }

    override fun onStateChanged(downloadId: String, state: STATE) {
        listenerManager.getListeners().forEach { (_, listener) ->
            listener.onStateChanged(downloadId, state)
        }
    }
}
