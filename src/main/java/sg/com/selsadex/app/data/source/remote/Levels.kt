/*
 * Decoded list of Level records plus a separately decoded count, both defaulting to empty or zero.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class Levels(
    val items: List<Level> = emptyList(),
    val count: Int = 0,
)
