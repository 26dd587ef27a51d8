/*
 * Issue model with a parsed Date; only coverImagePath is optional.
 */
package sg.com.selsadex.platform.android.epaper.data.api

import java.util.Date

data class PaperBoyIssue(
    val coverImageUri: String,
    val coverImagePath: String? = null,
    val id: Int,
    val publishedDate: Date
)
