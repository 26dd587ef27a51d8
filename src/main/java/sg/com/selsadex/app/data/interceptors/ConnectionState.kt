/*
 * The two connectivity states that ConnectionNetworkCallback reports: active or inactive.
 */
package sg.com.selsadex.app.data.interceptors

sealed class ConnectionState {
    object NetworkActive : ConnectionState()

    object NetworkInactive : ConnectionState()
}
