/*
 * Lists the CoverData covers of one named section, with an empty name and list by default.
 */
package sg.com.selsadex.dalvovik.models

data class PastCover(
        var sectionName: String = "",
        var covers: List<CoverData> = listOf()
)
