/*
 * Holds the four tile view text styles: the day-of-week and date titles, plus the offline
 * no-issues title and description.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.tileView

import androidx.compose.ui.text.TextStyle

class TileViewTextStyles(
    val tileViewDayOfWeekTitleTextStyle: TextStyle,
    val tileViewDateTitleTextStyle: TextStyle,
    val tileViewOfflineNoIssuesTitleTextStyle: TextStyle,
    val tileViewOfflineNoIssuesDescriptionTextStyle: TextStyle
)
