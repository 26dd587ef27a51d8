/*
 * Applies one item's expansion change when invoked with the new expanded flag.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.runtime.MutableState

class ExpandStateSetter(
    private val skipUpdate: Boolean,
    private val externalStates: Map<String, Boolean>?,
    private val statesState: MutableState<Map<String, Boolean>>,
    private val item: CustomisedMenuItem,
    private val onExpanded: ((CustomisedMenuItem, Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    fun onExpandedChanged(expanded: Boolean) {
        // With skipUpdate set, nothing changes and onExpanded is not called.
        if (skipUpdate) return
        // The shared map is updated only when no external map is supplied, and the update assigns
        // a modified copy so statesState receives a new map value.
        if (externalStates == null) {
            val newMap = statesState.value.toMutableMap()
            newMap[item.id] = expanded
            statesState.value = newMap
        }
        item.isExpanded = expanded
        onExpanded?.invoke(item, expanded)
    }

    override fun invoke(expanded: Boolean) {
        onExpandedChanged(expanded)
    }
}
