/*
 * Forwards each progress report, with its id and buffered and total byte counts, unchanged to the
 * listener handler.
 */
package sg.com.selsadex.download.main.downloaders.listener

import sg.com.selsadex.download.domains.listeners.OnProgressListener
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler

internal class ProgressListener(
    private val listenerHandler: ListenerHandler
) : OnProgressListener {

    /**
     * Arguments pass through in the same order.
     */
    override fun progress(id: String, buffered: Long, total: Long) {
        listenerHandler.progress(
            id,
            buffered,
            total
        )
    }
}
