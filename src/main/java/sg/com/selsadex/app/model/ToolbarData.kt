/*
 * Toolbar settings whose defaults turn search and close on and keyword follow and brands off.
 */
package sg.com.selsadex.app.model

data class ToolbarData(
    val title: String = "",
    val titleImageUrl: String = "",
    val enableSearch: Boolean = true,
    val enableClose: Boolean = true,
    val enableKeywordFollow: Boolean = false,
    val showBrands: Boolean = false
)
