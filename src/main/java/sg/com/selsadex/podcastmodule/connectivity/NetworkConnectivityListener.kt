package sg.com.selsadex.podcastmodule.connectivity

/**
 * Callbacks for the device gaining or losing a usable network connection.
 */
interface NetworkConnectivityListener {
    fun onConnected()
    fun onUnavailable()
}
