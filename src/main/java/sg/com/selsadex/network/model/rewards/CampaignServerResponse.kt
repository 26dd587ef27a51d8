/*
 * Holds one campaign entry from the rewards payload, mapping each JSON key onto a Kotlin property;
 * the keys "webviewURL" and "gamificationURL" are spelled differently from their properties.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with no default, so a key missing from the JSON yields null instead
 * of a parse failure.
 */
@JsonClass(generateAdapter = true)
data class CampaignServerResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "webviewURL")
    val webViewURL: String?,
    @Json(name = "height")
    val height: Int?,
    @Json(name = "minimumArticleThreshold")
    val minimumArticleThreshold: Int?,
    @Json(name = "campaignType")
    val campaignType: Int?,
    @Json(name = "gamificationURL")
    val gamificationUrl: String?,
    @Json(name = "publication")
    val publication: String?,
    @Json(name = "analyticsCategoryName")
    val analyticsCategoryName : String?
)
