/*
 * A segment's click as a plain () -> Unit object, so it can be passed anywhere a click lambda is
 * expected.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.runtime.MutableIntState

/**
 * A segment's click: selects [index] in [selectedSegmentIndexState] and reports it to [onSelectionChanged].
 */
class SegmentedSelectCallback(
    private val index: Int,
    private val onSelectionChanged: (Int) -> Unit,
    private val selectedSegmentIndexState: MutableIntState,
) : () -> Unit {
    /**
     * Builds the same object with the arguments in state-first order.
     */
    constructor(selectedIndexState: MutableIntState, index: Int, onSelectionChanged: (Int) -> Unit) :
        this(index, onSelectionChanged, selectedIndexState)

    override fun invoke() {
        // The state is written before the callback runs, so a callback that reads it already finds
        // the new index.
        selectedSegmentIndexState.intValue = index
        onSelectionChanged(index)
    }
}
