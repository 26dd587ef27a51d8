/*
 * One session's hall and timing strings, each empty when absent.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieSession(
    val hall: String = "",
    val timing: String = "",
) {

}
