/*
 * Holds one composable lambda that renders EPaperTileViewItem with fixed sample cover data, an
 * empty logo URL and a fixed issue date.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import java.util.Date
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperCoverData

internal object ComposableSingletonsEPaperTileViewItem {
    /**
     * Date(1231232) is read as milliseconds since the epoch, so the issued date is the same on
     * every run and does not depend on the current time.
     */
    internal var lambda1: @Composable () -> Unit = {
        EPaperTileViewItem(
            coverImageUrl = "https://test.example.com",
            logoIconUrl = "",
            coverData = EPaperCoverData(
                issueDate = "Tuesday",
                formattedIssueDate = "August 01, 2023",
            ),
            issuedDate = Date(1231232),
        )
    }
}
