package sg.com.selsadex.app.analytic

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow

/**
 * Tracks the layout of keyed items and emits their impressions.
 */
interface ImpressionState {

    /**
     * Emits the keys of items that have made an impression.
     */
    val impressFlow: Flow<Any>

    /**
     * Called when the layout of the item identified by [key] changes.
     */
    fun onLayoutCoordinatesChange(
        key: Any,
        size: IntSize,
        boundsRect: Rect,
        composeViewRect: Rect,
    )

    /**
     * Dispose the item identified by [key]
     */
    fun onDispose(key: Any)
}
