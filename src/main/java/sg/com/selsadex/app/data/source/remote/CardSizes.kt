/*
 * Serializable pair of strings, regular and compact, for decoded remote data.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Default values let decoding succeed when either field is absent.
 */
@Serializable
data class CardSizes(
    val regular: String = "",
    val compact: String = ""
)
