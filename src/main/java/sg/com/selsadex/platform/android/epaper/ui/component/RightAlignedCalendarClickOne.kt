/*
 * Wraps a calendar click callback as a function object that passes each call straight through.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private class RightAlignedCalendarClickOne(
    private val onCalendarClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCalendarClicked()
    }
}
