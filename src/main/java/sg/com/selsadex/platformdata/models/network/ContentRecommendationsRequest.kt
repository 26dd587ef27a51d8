/*
 * Request body for content recommendations, with five required properties and no defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRecommendationsRequest(
    val mysphw: String,
    val device_id: String,
    val user_subs_category: String,
    val trace_id: String,
    val exclusions: List<String>
)
