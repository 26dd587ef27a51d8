/*
 * An id and a name, each empty unless JSON supplies it.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Package(
    val id: String = "",
    val name: String = ""
)
