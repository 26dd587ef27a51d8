/*
 * Bundles section items with a selected index, defaulting to -1, which lies outside every list
 * position.
 */
package sg.com.selsadex.appbt.model

data class SectionItems(
    val listSectionItem: List<SectionItem> = listOf(),
    val selectedIndex : Int = -1
)
