/*
 * Records, keyed by item id, an item's vertical position in the root and its height into shared
 * snapshot maps each time layout places it.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * Tracks position and height of an item
 */
class PositionTracker(
    private val positions: SnapshotStateMap<String, Float>,
    private val item: CustomisedMenuItem,
    private val heights: SnapshotStateMap<String, Float>,
) : (LayoutCoordinates) -> Unit {
    fun onPlaced(coordinates: LayoutCoordinates) {
        val y = coordinates.positionInRoot().y
        val height = coordinates.size.height.toFloat()
        // A value is written only when it differs, so a placement with unchanged geometry causes
        // no state write for readers of these maps.
        if (positions[item.id] != y) {
            positions[item.id] = y
        }
        if (heights[item.id] != height) {
            heights[item.id] = height
        }
    }

    override fun invoke(coordinates: LayoutCoordinates) {
        onPlaced(coordinates)
    }
}
