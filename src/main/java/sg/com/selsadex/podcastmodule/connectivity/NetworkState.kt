/*
 * Lists three connectivity states, with no values or behavior attached.
 */
package sg.com.selsadex.podcastmodule.connectivity

enum class NetworkState {
    CONNECTING,
    CONNECTED,
    UNAVAILABLE
}
