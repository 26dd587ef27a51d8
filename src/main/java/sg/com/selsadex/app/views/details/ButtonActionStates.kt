/*
 * Sealed set of three button states: enabled, disabled, checked.
 */
package sg.com.selsadex.app.views.details

sealed class ButtonActionStates {
    class Enabled : ButtonActionStates()
    class Disabled : ButtonActionStates()
    class Checked : ButtonActionStates()
}
