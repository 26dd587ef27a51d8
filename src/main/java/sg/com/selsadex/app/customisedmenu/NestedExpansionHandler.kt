/*
 * Expanding an item closes every other expanded item, accordion style, and then records the item's
 * own new state. Collapsing only records it.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.runtime.MutableState

class NestedExpansionHandler(
    private val controlledStates: Map<String, Boolean>?,
    private val statesState: MutableState<Map<String, Boolean>>,
    private val item: CustomisedMenuItem,
    private val onExpanded: ((CustomisedMenuItem, Boolean) -> Unit)?,
    private val itemsState: MutableState<List<CustomisedMenuItem>>,
    private val expandedStates: Map<String, Boolean>,
) : (Boolean) -> Unit {
    fun onNestedExpandedChanged(expanded: Boolean) {
        if (expanded) {
            // Which other items count as expanded comes from expandedStates as captured at
            // construction, not from statesState. Example: with B expanded, expanding A calls
            // onExpanded(B, false) and then onExpanded(A, true).
            getCurrentItems(itemsState).forEach { otherItem ->
                if (otherItem.id != item.id) {
                    val isOtherExpanded = expandedStates[otherItem.id] ?: false
                    if (isOtherExpanded) {
                        // The shared map is written only when there is no controlled map, and each
                        // write assigns a copy rather than mutating in place.
                        if (controlledStates == null) {
                            val newMap = statesState.value.toMutableMap()
                            newMap[otherItem.id] = false
                            statesState.value = newMap
                        }
                        otherItem.expanded = false
                        onExpanded?.invoke(otherItem, false)
                    }
                }
            }
        }

        if (controlledStates == null) {
            val newMap = statesState.value.toMutableMap()
            newMap[item.id] = expanded
            statesState.value = newMap
        }
        // The item's flag and the callback are updated whether or not the map was written.
        item.expanded = expanded
        onExpanded?.invoke(item, expanded)
    }

    override fun invoke(expanded: Boolean) {
        onNestedExpandedChanged(expanded)
    }
}
