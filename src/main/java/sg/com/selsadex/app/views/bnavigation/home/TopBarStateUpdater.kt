/*
 * Stores an incoming value into one shared MutableState, with kind deciding how the value is cast
 * and what is stored.
 */
package sg.com.selsadex.app.views.bnavigation.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult

class TopBarStateUpdater(
    private val kind: Int,
    private val state: MutableState<Any>
) : (Any) -> Unit {
    public override fun invoke(p1: Any) {
        // A value whose type does not match kind fails the cast with ClassCastException; any kind
        // outside 0–3, such as 7 or -1, is treated as Boolean.
        when (kind) {
            0 -> {
                val keyword = p1 as String
                state.value = keyword
            }
            1 -> {
                val textFieldSize = p1 as Float
                state.value = textFieldSize
            }
            2 -> {
                val it = p1 as TextLayoutResult
                // Stores true only for a layout of exactly one line; a two-line layout stores
                // false.
                state.value = it.lineCount == 1
            }
            3 -> {
                val it = p1 as FocusState
                // Stores only the focus flag, not the whole FocusState.
                state.value = it.isFocused
            }
            else -> {
                val isChanged = p1 as Boolean
                state.value = isChanged
            }
        }
    }
}
