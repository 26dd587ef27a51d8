/*
 * Suspending wrapper that runs the first-page issue check with the current publication and the
 * date held in the shared reference when it is called.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

import kotlin.jvm.internal.Ref

import sg.com.selsadex.platform.android.epaper.data.Publication

private suspend fun checkIssueOnFirstPage(
    checkIfIssueOnFirstPage: (Publication, Date) -> Unit,
    currentPublication: Publication,
    selectedDate: Ref.ObjectRef<Date>
) {
    checkIfIssueOnFirstPage(currentPublication, selectedDate.element)
}
