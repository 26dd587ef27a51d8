/*
 * Converts the nullable server widget model into a TodayWidgetResponse with no null fields. Each
 * missing string becomes an empty string, and a missing enclosure becomes EnclosureResponse()
 * built with its own defaults. The data class is marked for a Moshi-generated adapter, so it can
 * also be read from and written to JSON.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonClass
import sg.com.selsadex.network.model.internal.EnclosureServerResponse
import sg.com.selsadex.network.model.internal.TodayWidgetServerResponse

@JsonClass(generateAdapter = true)
data class TodayWidgetResponse(
    val title: String,
    val link: String,
    val desc: String,
    val author: String,
    val source: String,
    val pubDate: String,
    val enclosure: EnclosureResponse,
)

fun TodayWidgetServerResponse.toTodayWidgetResponse(): TodayWidgetResponse {
    /**
     * A null enclosure does not fail the conversion; it falls back to an enclosure built from
     * default values.
     */
    val enclosureResponse = this.enclosure?.toEnclosureResponse() ?: EnclosureResponse()

    return TodayWidgetResponse(
        title = this.title.orEmpty(),
        link = this.link.orEmpty(),
        desc = this.desc.orEmpty(),
        author = this.author.orEmpty(),
        source = this.source.orEmpty(),
        pubDate = this.pubDate.orEmpty(),
        enclosure = enclosureResponse,
    )
}

fun EnclosureServerResponse.toEnclosureResponse(): EnclosureResponse {
    return EnclosureResponse(
        url = this.url.orEmpty(),
        type = this.type.orEmpty(),
    )
}
