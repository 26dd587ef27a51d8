/*
 * Holds a list of section items together with a selected position.
 */
package sg.com.selsadex.app.model

/**
 * The default selectedIndex of -1 lies outside every valid list index.
 */
data class SectionItems(val listSectionItem: List<SectionItem> = emptyList(), val selectedIndex: Int = -1)
