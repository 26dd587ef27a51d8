/*
 * Locates an ePaper cover image by URI or file path; either may be null.
 */
package sg.com.selsadex.platform.android.epaper.data

data class EPaperCoverImageInfo(
    val imageUri: String? = null,
    val filePath: String? = null,
)
