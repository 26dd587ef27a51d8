/*
 * Handles cover-screen events by replacing each event's issueDirectory with the publication name
 * of the tab at the given page, then passing the new event on. For the cover screen-view event
 * type, it first runs the first-page issue check for the current publication. That check uses the
 * date held in the shared reference at the moment the event arrives, so it sees whichever date was
 * last stored there.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList

import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.events.EventType
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperTabData

private class EPaperCoverEventHandler(
    private val ePaperTabsData: ImmutableList<EPaperTabData>,
    private val page: Int,
    private val checkIfIssueOnFirstPage: (Publication, Date) -> Unit,
    private val currentPublication: Publication,
    private val selectedDate: Ref.ObjectRef<Date>,
    private val onEvent: (PaperBoyEvent) -> Unit
) : (PaperBoyEvent) -> Unit {
    override fun invoke(event: PaperBoyEvent) {
        // The page must be a valid index into ePaperTabsData or this lookup throws; copy builds a
        // new event and leaves the incoming one unchanged.
        val updatedEvent = event.copy(
            data = event.data.copy(issueDirectory = ePaperTabsData[page].pub.publicationName)
        )

        // The type is tested on the incoming event, but the copy has the same type because only
        // its data is replaced.
        if (event.type == EventType.EPAPER_COVER_SCREEN_SCREENVIEW) {
            checkIfIssueOnFirstPage(currentPublication, selectedDate.element)
        }
        // Forwarding comes last, so the first-page check always runs before onEvent receives the
        // event.
        onEvent(updatedEvent)
    }
}
