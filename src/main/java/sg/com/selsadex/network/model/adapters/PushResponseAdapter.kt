/*
 * Converts push-topic wire models into push models. The two response methods can also be called
 * directly with an action type, topic and token, which are copied onto the result and default to
 * null and empty strings. Nested data is converted through the other overloads here. When data is
 * missing, a default-constructed Topics or TopicsForPublication is used, so data is never null.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.PushResponse
import sg.com.selsadex.network.model.internal.PushResponsePublication
import sg.com.selsadex.network.model.internal.TopicDetail
import sg.com.selsadex.network.model.internal.Topics
import sg.com.selsadex.network.model.internal.TopicsForPublication
import sg.com.selsadex.network.model.internal.UserTopicDetail
import sg.com.selsadex.network.model.push.PushApiActionType

class PushResponseAdapter {
    /**
     * The topics value is copied unchanged, with no per-element conversion.
     */
    @FromJson
    fun fromJson(json: Topics): sg.com.selsadex.network.model.push.Topics {
        return sg.com.selsadex.network.model.push.Topics(
            topics = json.topics
        )
    }

    /**
     * Each publication entry is converted through the matching overload; topicsForPublication is
     * read without a null check.
     */
    @FromJson
    fun fromJson(json: TopicsForPublication): sg.com.selsadex.network.model.push.TopicsForPublication {
        return sg.com.selsadex.network.model.push.TopicsForPublication(
            topicsForPublication = json.topicsForPublication.map { fromJson(it) }
        )
    }

    @FromJson
    fun fromJson(json: TopicDetail): sg.com.selsadex.network.model.push.TopicDetail {
        return sg.com.selsadex.network.model.push.TopicDetail(
            code = json.code,
            name = json.name,
            weight = json.weight
        )
    }

    @FromJson
    fun fromJson(json: UserTopicDetail): sg.com.selsadex.network.model.push.UserTopicDetail {
        return sg.com.selsadex.network.model.push.UserTopicDetail(
            key = json.key,
            value = json.value,
            weight = json.weight
        )
    }

    /**
     * The TopicDetail objects are built inline here, copying the same three fields as the
     * single-item overload.
     */
    @FromJson
    fun fromJson(json: List<TopicDetail>): List<sg.com.selsadex.network.model.push.TopicDetail> {
        return json.map { sg.com.selsadex.network.model.push.TopicDetail(
            code = it.code,
            name = it.name,
            weight = it.weight
        ) }
    }

    @FromJson
    fun fromJson(
        json: PushResponse,
        type: PushApiActionType? = null,
        topic: String = "",
        token: String = ""
    ): sg.com.selsadex.network.model.push.PushResponse {
        // A null message becomes "" but status is passed through as received.
        return sg.com.selsadex.network.model.push.PushResponse(
            status = json.status,
            message = json.message ?: "",
            data = json.data?.let { this.fromJson(it) }?: sg.com.selsadex.network.model.push.Topics(),
            type = type,
            topic = topic,
            token = token
        )
    }

    @FromJson
    fun fromJson(
        json: PushResponsePublication,
        type: PushApiActionType? = null,
        topic: String = "",
        token: String = ""
    ): sg.com.selsadex.network.model.push.PushResponsePublication {
        // topicsForPublication falls back to an empty list and data to an empty
        // TopicsForPublication, so both may be empty while status and message are still filled.
        return sg.com.selsadex.network.model.push.PushResponsePublication(
            status = json.status,
            message = json.message ?: "",
            topicsForPublication = json.topicsForPublication?.let { fromJson(it) }?: listOf(),
            data = json.data?.let { fromJson(it) }?: sg.com.selsadex.network.model.push.TopicsForPublication(),
            type = type,
            topic = topic,
            token = token
        )
    }
}
