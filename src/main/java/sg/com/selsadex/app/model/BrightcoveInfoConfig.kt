/*
 * Moshi-serializable account and policy string pair, both defaulting to empty.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrightcoveInfoConfig(
    val account: String = "",
    val policy: String = ""
)
