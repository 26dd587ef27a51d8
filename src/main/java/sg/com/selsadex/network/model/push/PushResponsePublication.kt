/*
 * Holds a push API reply for publication requests: status, message, topic details and publication
 * data, plus the operation type, topic and token.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushResponsePublication(
    @Json(name = "code") val status: Int = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "topics") val topicsForPublication: List<TopicDetail> = emptyList(),
    @Json(name = "data") val data: TopicsForPublication? = TopicsForPublication(),
    val type: PushApiActionType? = null,
    val topic: String = "",
    val token: String = "",
) {
    /**
     * Uses the same rule as PushResponse: only codes 200 to 299 count as success.
     */
    val isSuccessful get() = status in 200..299
}
