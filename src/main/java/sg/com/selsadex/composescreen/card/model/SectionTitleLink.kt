/*
 * Holds a section link's target, id, tagging and web view URL, all defaulting to empty.
 */
package sg.com.selsadex.composescreen.card.model

data class SectionTitleLink(
    val target: String = "",
    val id: String = "",
    val tagging: String = "",
    val webViewUrl: String = "",
)
