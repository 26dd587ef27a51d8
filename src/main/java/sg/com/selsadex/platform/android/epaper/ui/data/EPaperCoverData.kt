/*
 * Holds two title strings and an optional custom text for display.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperCoverData(
    val dayOfWeekTitleText: String,
    val dateTitleText: String,
    val customText: String = ""
)
