/*
 * Holds title, description and action-button text as plain read-only values.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperDeleteConfirmationData(
    val title: String,
    val description: String,
    val ctaButtonText: String
)
