/*
 * Holds section items and a selected position; the default -1 matches no list index.
 */
package sg.com.selsadex.composescreen.model

data class CategorySection(
    val sectionItems: List<SectionItem> = listOf(),
    val selectedIndex: Int = -1
)
