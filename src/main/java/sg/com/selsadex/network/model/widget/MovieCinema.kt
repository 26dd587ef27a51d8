/*
 * Cinema name, code read from the JSON key cinemaCode, and its session list.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieCinema(
    val cinema: String = "",
    @Json(name = "cinemaCode")
    val id: String = "",
    val sessions: List<MovieSession> = emptyList()
) {

}
