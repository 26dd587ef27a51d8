/*
 * Wraps the list found under the JSON key "topics". The list defaults to empty when that key is
 * absent.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicsForPublication(
    @Json(name = "topics") val topicsForPublication: List<UserTopicDetail> = emptyList()
)
