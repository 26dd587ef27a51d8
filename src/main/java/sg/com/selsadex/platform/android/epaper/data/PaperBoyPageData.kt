/*
 * Describes one page; its nullable fields default to empty strings.
 */
package sg.com.selsadex.platform.android.epaper.data

data class PaperBoyPageData(
    val publishedDate: String? = "",
    val pageNumber: String? = "",
    val pageId: String? = "",
    val pageSection: String? = "",
)
