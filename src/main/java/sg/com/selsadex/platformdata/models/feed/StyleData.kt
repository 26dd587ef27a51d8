/*
 * Feed-level style with a single title; Moshi generates its JSON adapter.
 */
package sg.com.selsadex.platformdata.models.feed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleData(
    var title: String = ""
)
