/*
 * Fills a lazy grid with one tile per cover date, as a callable object so that an instance can be
 * passed where grid content is expected. invoke takes the dates of filteredData in its iteration
 * order and pads tiles in the first and last rows. It works out each tile's button state from the
 * publication and paper-boy states, then builds an EPaperTileViewItem. Both the tile and its
 * button send clicks through handleTileViewButtonState, which reads and sets the opening flag that
 * every tile shares.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Date
import kotlinx.collections.immutable.ImmutableMap
import sg.com.selsadex.platform.android.epaper.MultiPubsPaperBoyState
import sg.com.selsadex.platform.android.epaper.PaperBoyState
import sg.com.selsadex.platform.android.epaper.data.EPaperCoverImageInfo
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperTileViewItem
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperTileViewItemColors
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperCoverData
import sg.com.selsadex.platform.android.epaper.ui.theme.tileView.TileViewDateFormats
import sg.com.selsadex.platform.android.epaper.ui.theme.tileView.TileViewTextStyles

/**
 * All inputs are held as constructor properties and read only inside invoke. isOpeningIssueState
 * is the one mutable value, and since one instance fills the whole grid, every tile reads and
 * writes the same flag.
 */
@Suppress("MagicNumber", "LongParameterList", "LongMethod")
private class EPaperTileViewGridContent(
    private val filteredData: Map<Date, EPaperCoverImageInfo>,
    private val issuesPerRow: Int,
    private val pub: Publication,
    private val coverDatesMap: ImmutableMap<Date, Int>,
    private val paperBoyState: PaperBoyState,
    private val multiPubsPaperBoyState: MultiPubsPaperBoyState,
    private val data: ImmutableMap<Date, EPaperCoverImageInfo>,
    private val colors: EPaperTileViewScreenColors,
    private val dateFormats: TileViewDateFormats,
    private val isNetworkAvailable: Boolean,
    private val isDarkModeEnabled: Boolean,
    private val textStyles: TileViewTextStyles,
    private val onAnimationCompleted: (Date) -> Unit,
    private val ePaperClicked: (Date) -> Unit,
    private val onOpenDownloadedIssue: (Date) -> Unit,
    private val onCancelDownloadClicked: (Date, String) -> Unit,
    private val isOpeningIssueState: MutableState<Boolean>
) : (LazyGridScope) -> Unit {

    /**
     * Registers all tiles through a single items call sized by the number of dates, mapping each
     * grid index back to its date.
     */
    override fun invoke(scope: LazyGridScope) {
        // Turning the keys into a list fixes the index-to-date order to the map's iteration order,
        // so tiles appear in whatever order filteredData yields its keys.
        val coverDates = filteredData.keys.toList()
        // With no dates this is zero, the grid gets no tiles, and the row arithmetic below never
        // runs.
        val totalItems = coverDates.size

        scope.items(totalItems) { index ->
            val date = coverDates[index]
            // Show top/bottom padding only for the edges (first/last row)
            val isFirstRow = index < issuesPerRow
            // Compares this item's row with the row of the final index, and issuesPerRow must be
            // above zero because it is the divisor. For example, with 7 items at 3 per row the
            // last row is (7-1)/3 = 2. Index 6 is then last, while index 5, in row 1, is not. A
            // single short row counts as both first and last, so its items get both paddings.
            val isLastRow = index / issuesPerRow == (totalItems - 1) / issuesPerRow
            val topPadding = if (isFirstRow) 36.dp else 0.dp
            val bottomPadding = if (isLastRow) 36.dp else 0.dp

            // Compute button state once per item
            val buttonState = getTileViewButtonState(
                date = date,
                pub = pub,
                coverDatesMap = coverDatesMap,
                paperBoyState = paperBoyState,
                multiPubsPaperBoyState = multiPubsPaperBoyState
            )

            // Image URL and PDF name come from data rather than filteredData, and both fall back
            // to an empty string when data has no entry for the date. The button state value is
            // read during composition for display, and read again inside each click lambda, so a
            // click acts on the state as it is at that moment. The opening flag is likewise read
            // when the click happens.
            EPaperTileViewItem(
                modifier = Modifier.padding(top = topPadding, bottom = bottomPadding),
                imageUrl = data[date]?.imageUri ?: "",
                pdfName = data[date]?.filePath ?: "",
                coverData = EPaperCoverData(
                    topText = dateFormats.tileViewDayOfWeekDateFormat.format(date),
                    bottomText = dateFormats.tileViewDateDateFormat.format(date)
                ),
                issueDate = date,
                network = isNetworkAvailable,
                isDarkTheme = isDarkModeEnabled,
                colors = colors.ePaperTileViewItemColors,
                textStyles = textStyles,
                buttonState = buttonState.value,
                onButtonClick = {
                    handleTileViewButtonState(
                        buttonState = buttonState.value,
                        issueDate = date,
                        isOpeningIssue = isOpeningIssueState.value,
                        setIsOpeningIssue = { isOpeningIssueState.value = it },
                        ePaperClicked = ePaperClicked,
                        onOpenDownloadedIssue = onOpenDownloadedIssue,
                        onCancelDownloadClicked = onCancelDownloadClicked
                    )
                },
                onClick = {
                    handleTileViewButtonState(
                        buttonState = buttonState.value,
                        issueDate = date,
                        isOpeningIssue = isOpeningIssueState.value,
                        setIsOpeningIssue = { isOpeningIssueState.value = it },
                        ePaperClicked = ePaperClicked,
                        onOpenDownloadedIssue = onOpenDownloadedIssue,
                        onCancelDownloadClicked = onCancelDownloadClicked
                    )
                },
                onAnimationCompleted = onAnimationCompleted
            )
        }
    }
}
