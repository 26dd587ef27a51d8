/*
 * Holds a publication push reply, where JSON key "code" maps to status and "topics" to
 * topicsForPublication, each with a default for missing keys.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushResponsePublication(
    @Json(name = "code")
    val status: Int = 0,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "topics")
    val topicsForPublication: List<TopicDetail>? = listOf(),
    @Json(name = "data")
    val data: TopicsForPublication? = TopicsForPublication()
)
