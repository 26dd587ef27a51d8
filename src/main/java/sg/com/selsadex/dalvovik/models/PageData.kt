/*
 * Describes one page of a publication by name and date, with optional Data for the page, its
 * thumbnail and its cover.
 */
package sg.com.selsadex.dalvovik.models

data class PageData(
    var pageName: String = "",
    var publication: String = "",
    var date: String = "",
    var pageData: Data? = null,
    var thumbnailData: Data? = null,
    var coverImage: Data? = null
)
