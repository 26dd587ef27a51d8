/*
 * Passes each Boolean it receives unchanged to the wrapped onValueChanged callback.
 */
package sg.com.selsadex.appbt.widgets

private class ToggleItemValueChanged(private val onValueChanged: (Boolean) -> Unit): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onValueChanged(p1)
    }
}
