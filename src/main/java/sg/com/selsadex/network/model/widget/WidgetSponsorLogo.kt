/*
 * Holds a sponsor's name, logo, dark-mode logo and website, each a non-null string with a default.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetSponsorLogo(
    val name: String = "",
    val logo: String = "",
    val logoDark: String = "",
    val website: String = ""
)
