/*
 * Packs several callbacks into one function object, where mode decides how the incoming value is
 * read and which target is updated. Mode 0 stores a vertical offset taken from layout coordinates,
 * modes 1 and 2 forward a root click from a feed card holder, mode 3 shrinks a font size state
 * when text runs over, and any other mode reports a settings toggle. Each branch casts value and
 * target unchecked, so both must match the mode.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.feed.viewholders.ZbMultiStandardCardViewHolder
import sg.com.selsadex.app.views.feed.viewholders.ZbSmallHeadlineCardViewHolder

internal class TooltipActions(
    private val mode: Int,
    private val offset: Int,
    private val target: Any
) : (Any?) -> Unit {

    /**
     * Takes the same arguments in a different order and delegates to the primary constructor.
     */
    constructor(target: Any, offset: Int, mode: Int) : this(
        mode,
        offset,
        target
    )

    /**
     * Fixes mode 3, so offset acts as the maximum allowed line count.
     */
    constructor(offset: Int, target: MutableState<TextUnit>) : this(
        3,
        offset,
        target
    )

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // Example: an offset of 500 and a window y of 120 store 380.
                val previousYCoordinate = coordinates.positionInWindow().y.toInt()
                (target as MutableIntState).intValue = offset - previousYCoordinate
            }
            1 -> {
                value as Int
                val holder = target as ZbMultiStandardCardViewHolder
                holder.childClickListener?.rootClicked(
                    holder.layoutPosition,
                    offset
                )
            }
            2 -> {
                value as Int
                val holder = target as ZbSmallHeadlineCardViewHolder
                holder.childClickListener?.rootClicked(
                    holder.layoutPosition,
                    offset
                )
            }
            3 -> {
                val result = (value as TextLayoutResult)
                // Each layout that runs over scales the size by 0.8, so 20sp becomes 16sp.
                if (result.lineCount > offset) {
                    @Suppress("UNCHECKED_CAST")
                    val state = target as MutableState<TextUnit>
                    // Shrink the font until the text fits within the allowed line count
                    state.value = state.value.times(0.80f)
                }
            }
            else -> {
                // Reached for every mode outside 0 to 3; offset is passed as the first switch
                // argument.
                val isSwitched = value as Boolean
                (target as OnSettingsClickListener).switch(offset, isSwitched)
            }
        }
    }
}
