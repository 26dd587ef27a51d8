/*
 * Holds one autocomplete suggestion with a headline, document id, article URL and external URL.
 * Each defaults to an empty string, and the class can be parceled between Android components.
 */
package sg.com.selsadex.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchAutoCompleteData(
    @Json(name = "headline")
    val headline: String = "",
    @Json(name = "documentId")
    val documentId: String = "",
    @Json(name = "articleUrl")
    val articleUrl: String = "",
    @Json(name = "externalUrl")
    val externalUrl: String = ""
) : Parcelable
