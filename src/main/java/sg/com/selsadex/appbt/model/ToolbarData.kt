/*
 * Toolbar settings whose defaults give an empty title and image URL, search and close enabled, and
 * keyword follow disabled.
 */
package sg.com.selsadex.appbt.model

data class ToolbarData(val title: String = "",
                       val titleImageUrl: String = "",
                       val enableSearch: Boolean = true,
                       val enableClose: Boolean = true,
                       val enableKeywordFollow: Boolean = false)
