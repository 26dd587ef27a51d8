/*
 * Holds card display flags and a type string, and each field absent from the JSON keeps its
 * default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardDisplay(
		val articleMedia: Boolean = false,
		val comment: Boolean = false,
		val type: String = "default",
		val brandedContent: Boolean = false,
		val sponsoredContent: Boolean = false
)
