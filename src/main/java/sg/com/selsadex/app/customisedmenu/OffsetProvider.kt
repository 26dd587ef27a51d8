/*
 * Supplies a fixed offset for a lambda that takes a Density.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetProvider(
    private val offsetX: Float,
) : (Density) -> IntOffset {
    /**
     * Density is unused, and offsetX becomes the rounded vertical component, e.g. 12.6 gives
     * IntOffset(0, 13).
     */
    fun calculateOffset(density: Density): IntOffset =
        IntOffset(0, offsetX.roundToInt())

    override fun invoke(density: Density): IntOffset {
        return calculateOffset(density)
    }
}
