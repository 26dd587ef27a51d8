/*
 * Shows a segmented control labelled with the section names, above a thin divider, on the primary
 * background colour, and reports the tapped section to the caller. The control reports a segment
 * index, which is looked up in the same sections list the labels came from. Labels and sections
 * therefore have to stay in the same order.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sg.com.selsadex.app.data.source.remote.Section2 as Section
import sg.com.selsadex.app.widgets.SegmentedControl
import sg.com.selsadex.platform.android.commonutil.screen.LandscapePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun TrendingSegmentedControl(
    sections: List<Section>,
    onSegmentSelected: (Section) -> Unit,
    modifier: Modifier = Modifier
) {
    val onItemSelected = onSegmentSelected
    Column(
        modifier = modifier
            .background(AppTheme.colors.getBackgroundPrimaryColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Labels keep the order of sections, which the index lookup below relies on, and duplicate
        // names give duplicate labels.
        val tabItems = sections.map {
            it.name
        }
        // Centred horizontally with 16 dp above and below; the selection is passed straight on,
        // not stored here.
        SegmentedControl(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 16.dp),
            segmentLabels = tabItems,
            onSegmentSelectionChanged =  {
                onItemSelected(sections[it])
            }
        )

        // Draws a 1 dp line, inset 20 dp on each side, by filling the spacer with the divider
        // colour.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(1.dp)
                .background(AppTheme.colors.getDividerPrimaryColor())
        )
    }
}

@PhonePreviews
@LandscapePreviews
@Composable
fun TrendingViewPreview() {
    // Renders three sample sections inside AppTheme, with a callback that does nothing, for the
    // phone and landscape previews.
    AppTheme {
        TrendingSegmentedControl(
            sections = listOf(
                Section(
                    code = "AccelerateS'pore",
                    name = "AccelerateS'pore"
                ),
                Section(
                    code = "Tanjong Pagar",
                    name = "Tanjong Pagar"
                ),
                Section(
                    code = "Crime",
                    name = "Crime"
                )
            ),
            onSegmentSelected = {}
        )
    }
}
