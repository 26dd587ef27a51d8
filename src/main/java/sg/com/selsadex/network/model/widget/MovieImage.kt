/*
 * Optional portrait and landscape image strings, both null when not given.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieImage(
    val portrait: String? = null,
    val landscape: String? = null
) {

}
