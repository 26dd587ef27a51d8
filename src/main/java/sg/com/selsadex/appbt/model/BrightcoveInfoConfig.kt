/*
 * Moshi model for account and policy strings, each left empty when its key is absent.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrightcoveInfoConfig(
    @Json(name = "account")
    val account: String = "",

    @Json(name = "policy")
    val policy: String = "",
)
