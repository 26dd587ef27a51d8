/*
 * Pairs a section title with its link; missing keys decode to default values.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class SectionTitleData(
    val title: String ="",
    val link: Link = Link()
)
