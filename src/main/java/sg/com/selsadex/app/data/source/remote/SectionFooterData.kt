/*
 * Each field has a default, so decoding fills absent keys from those defaults.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class SectionFooterData(
    val title: String = "",
    val text: String = "",
    val pageName: String = "",
    val link: Link = Link()
)
