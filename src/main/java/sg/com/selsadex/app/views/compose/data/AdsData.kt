/*
 * Holds ad settings; every field defaults to empty, so AdsData() builds with no arguments.
 */
package sg.com.selsadex.app.views.compose.data

data class AdsData (
    val adUnitId: String = "",
    val adPlacementId: String = "",
    val adTemplateId: String = "",
    val adSizes: List<String> = emptyList(),
    val tags: String = "",
    val page: String = ""
)
