/*
 * Options passed to a builder; the client type defaults to DEFAULT.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

data class HandlerConfig(
    val clientType: ClientType = ClientType.DEFAULT
)
