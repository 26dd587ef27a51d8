/*
 * Serializable envelope with code, message and optional data; missing keys decode as 0, "" and
 * null.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffIasResponse(
    val code: Int = 0,
    val message: String = "",
    val data: BffIasData? = null,
)
