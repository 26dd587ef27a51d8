package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A LazyRow that forces all its items to have the same height as the tallest item.
 * This uses a SubcomposeLayout to measure items before rendering, calculate the max required height,
 * and apply it as a fixed height to the LazyRow items.
 *
 * @param T The type of data in the list.
 * @param items The list of data.
 * @param itemWidth The consistent width for every item in the row.
 * @param itemSpacing The spacing between items.
 * @param modifier Modifier for the LazyRow.
 * @param state The state object of the LazyRow.
 * @param contentPadding The padding of the content.
 * @param itemContent The composable content for each item.
 */

@Composable
fun <T> EqualHeightLazyRow(
    items: ImmutableList<T>,
    itemWidth: Dp,
    itemSpacing: Dp,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    itemContent: @Composable (item: T) -> Unit
) {
    // Stores the max height found among all the items. This value is used as a fixed height.
    var tallestHeight by remember { mutableStateOf(0.dp) }

    // STEP 1: Measure all items in a SubcomposeLayout.
    // This allows us to measure the height of each item before we know the final max height.
    SubcomposeLayout { constraints ->
        // SubcomposeLayout is used to compose and measure the items off-screen.
        // We use subcompose("measureTallestItem") to create a temporary, hidden instance of the list.
        val placeables = subcompose("measureTallestItem") {
            // Every item is composed and measured here, not just the visible ones, so this cost
            // grows with the list size even though LazyRow shows only part of it.
            items.forEach { item: T ->
                // Each item is constrained to its final 'itemWidth', its height comes from its content.
                Box(modifier = Modifier.width(itemWidth)) {
                    itemContent(item)
                }
            }
        }.map { measurable ->
            // Measure each item (Placeable/Measurable) with the incoming constraints.
            measurable.measure(constraints)
        }

        // STEP 2: Calculate the maximum height in Dp (density-independent pixels).
        // This is done by finding the maximum Dp height among all measured items.
        tallestHeight = placeables.maxOfOrNull { placeable ->
            placeable.height.toDp()
        } ?: 0.dp

        // The subcomposed layout's size is zero as we don't intend to draw it.
        layout(0, 0) {}
    }

    // STEP 3: Render the actual LazyRow with a fixed item height.
    // The final rendered items are constrained by the calculated tallestHeight.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing) // Use the requested spacing
    ) {
        // With no keys, items are identified by index. Each item reads tallestHeight, so it
        // recomposes once the measure pass writes a new value and uses 0.dp before that.
        items(items.size) { index ->
            // Apply the same fixed width and the calculated fixed height to each item.
            Box(modifier = Modifier
                .width(itemWidth)
                .height(tallestHeight)
            ) {
                // The Box fixes the height to the tallest measured item, so content taller than
                // that is constrained to it.
                itemContent(items[index])
            }
        }
    }
}
