/*
 * Wraps a date callback so that each selected date is first stored in a shared reference and then
 * forwarded to the wrapped callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

import kotlin.jvm.internal.Ref

private class EPaperCoverDateSelectHandler(
    private val selectedDate: Ref.ObjectRef<Date>,
    private val onDateSelected: (Date) -> Unit
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        // The reference is updated before forwarding, so code that reads it during or after the
        // callback sees the new date.
        selectedDate.element = date
        onDateSelected(date)
    }
}
