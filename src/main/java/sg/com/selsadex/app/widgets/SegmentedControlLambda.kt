/*
 * Stacks three SegmentedControl instances in a top-start Column. The first two share the two-label
 * list and start at indices 0 and 1.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object SegmentedControlLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val items = listOf("单日", "一周")

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SegmentedControl(segmentLabels = items, initialIndex = 0)
            SegmentedControl(
                segmentLabels = items,
                initialIndex = 1,
            )
            // This one gets its own three-label list, starting on the last index.
            SegmentedControl(
                segmentLabels = listOf("单日", "一周", "月"),
                initialIndex = 2,
            )
        }
    }
}
