/*
 * Ties a publication to its latest CoverData, which may be null, and to its past covers grouped by
 * section.
 */
package sg.com.selsadex.dalvovik.models

data class PublicationCover(
    var publication: String = "",
    var latestCover: CoverData? = null,
    var pastCovers: List<PastCover> = listOf()
)
