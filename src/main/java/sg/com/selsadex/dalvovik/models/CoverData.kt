/*
 * Bundles a cover's publication details, optional thumbnail and cover image, and its zip download.
 */
package sg.com.selsadex.dalvovik.models

data class CoverData (
    var publication: String = "",
    var date: String = "",
    var pageName: String = "",
    var thumbnailData: Data? = null,
    var coverImage: Data? = null,
    var download: ZipDownload = ZipDownload()
)
