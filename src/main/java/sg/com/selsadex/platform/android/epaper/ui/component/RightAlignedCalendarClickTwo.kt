/*
 * Forwarding wrapper whose invocation simply calls the supplied calendar click callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private class RightAlignedCalendarClickTwo(
    private val onCalendarClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCalendarClicked()
    }
}
