/*
 * One date with its optional cinema list, read from JSON.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieAvailableDate(
    val date: String = "",
    val cinemas: List<MovieCinema>? = null
) {

}
