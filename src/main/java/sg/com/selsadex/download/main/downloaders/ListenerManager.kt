/*
 * Holds client listeners keyed by tag; registering an existing tag replaces the earlier listener.
 */
package sg.com.selsadex.download.main.downloaders

import sg.com.selsadex.download.domains.listeners.OnZeusListener

class ListenerManager {
    private val listeners = HashMap<String, OnZeusListener>()

    fun getListeners(): Map<String, OnZeusListener> {
        // Returns a copy, so later registrations or removals do not change a map already handed
        // out.
        return listeners.toMap()
    }


    fun registerListener(tag: String, listener: OnZeusListener) {
        listeners[tag] = listener
    }

    fun unregisterListener(tag: String) {
        listeners.remove(tag)
    }
}
