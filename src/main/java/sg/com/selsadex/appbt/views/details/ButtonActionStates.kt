package sg.com.selsadex.appbt.views.details

/**
 * Sealed, so a when over these states can be exhaustive.
 */
sealed class ButtonActionStates {
    /**
     * Button clickable or unclickable
     */
    class Enabled : ButtonActionStates()
    class Disabled : ButtonActionStates()

    /**
     * Button Checked or Unchecked
     * State Value
     * Unchecked -> Enabled
     * Checked -> Enabled
     */
    class Checked: ButtonActionStates()
}
