/*
 * Forwards each Boolean it receives, unchanged, to the wrapped onValueChanged callback.
 */
package sg.com.selsadex.app.widgets

internal class ToggleItemValueCallback(
    private val onValueChanged: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onValueChanged(p1)
    }
}
