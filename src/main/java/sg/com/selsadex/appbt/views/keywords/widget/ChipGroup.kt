/*
 * Draws a list of keyword chips as a wrapping row and passes each chip's selection change up to
 * the caller as a String. ChipGroup hands each ChipData to FilterChipWithTrailingIcon, and the
 * preview feeds it six sample chips inside the app theme.
 */
package sg.com.selsadex.appbt.views.keywords.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

@Composable
fun ChipGroup(items:List<ChipData>,
              modifier:Modifier = Modifier,
              selectedChips: List<ChipData> = emptyList(),
              onSelectedChanged:(String)-> Unit= {}) {
    // Padding is chained after the caller's modifier, so the 8dp inset falls inside any size or
    // background the caller sets.
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top
    ){
        // Chips wrap onto a new line when the width runs out, with 16dp between chips on a line
        // and 16dp between lines.
        FlowRow(mainAxisSpacing = 16.dp, crossAxisSpacing = 16.dp) {
            // Chips are drawn in list order, and whatever String a chip passes to its callback is
            // forwarded unchanged to onSelectedChanged.
            items.forEach { data->
                FilterChipWithTrailingIcon(chipData = data, onSelectionChanged = { onSelectedChanged(it) })
            }
        }
    }
}

@MainDevicesPreviews
@Composable
fun ChipGroupPreview(){
    val recommendationChips = listOf(
        ChipData(uuid = "TW",name = "TAIWAN", enabled = false),
        ChipData(uuid = "US",name = "US-CHINA TIES", enabled = true),
        ChipData(uuid = "CH",name = "CHINA", enabled = false),
        ChipData(uuid = "DE", name = "DEFENCE",enabled =  false),
        ChipData(uuid = "IN", name = "INDIA",enabled = false),
        ChipData(uuid = "AS",name =  "ASIA", enabled = false)
    )
    AppTheme {
        // Only the list is passed, so taps go to the default callback, which does nothing.
        ChipGroup(recommendationChips)
    }
}
