/*
 * JSON model of a named, typed, ordered credit whose properties all have defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credit(
    val name: String = "",
    val type: String = "",
    val order: Int = 0,
)
