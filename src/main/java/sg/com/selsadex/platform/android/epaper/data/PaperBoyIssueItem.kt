/*
 * Describes one issue; every field is nullable but defaults to an empty string.
 */
package sg.com.selsadex.platform.android.epaper.data

data class PaperBoyIssueItem(
    val publicationName: String? = "",
    val issueId: String? = "",
    val title: String? = "",
    val date: String? = "",
    val size: String? = "",
)
