/*
 * Holds the parameters for one ad slot; every field has an empty default, so callers can set any
 * subset.
 */
package sg.com.selsadex.composescreen.card.model

data class AdsData(
    val adUnitId: String = "",
    val adPlacementId: String = "",
    val adTemplateId: String = "",
    val tags: String = "",
    val sizes: List<String> = emptyList(),
    val page: String = ""
) {}
