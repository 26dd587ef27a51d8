/*
 * Maps each page index from a flow to the carousel's snap position and padding. The first item
 * snaps to the start and the last to the end, both with 20 dp side padding. Any middle item snaps
 * to the centre with no padding.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.models.cards.CardData
import kotlinx.coroutines.flow.FlowCollector

private class SnapPositionCollector(
    private val snapPosition: MutableState<SnapPosition>,
    private val contentPadding: MutableState<PaddingValues>,
    private val items: List<CardData>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // With one item, index 0 matches the first branch and snaps to start. With five items,
        // index 4 snaps to end and index 2 to centre.
        when (value) {
            0 -> {
                contentPadding.value = PaddingValues(start = 20.dp, end = 20.dp)
                snapPosition.value = SnapPosition.Start
            }
            items.lastIndex -> {
                contentPadding.value = PaddingValues(start = 20.dp, end = 20.dp)
                snapPosition.value = SnapPosition.End
            }
            else -> {
                contentPadding.value = PaddingValues(0.dp)
                snapPosition.value = SnapPosition.Center
            }
        }
    }
}
