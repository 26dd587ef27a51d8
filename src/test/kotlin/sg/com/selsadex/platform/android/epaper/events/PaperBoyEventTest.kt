/*
 * Converts a reader page-view event from the e-paper SDK into the app's PaperBoyEvent and checks
 * every field the analytics read. The assertions show the conversion. The publication name and the
 * orientation are lower-cased, and the page-view context becomes "page_view". The label and the
 * extra-info map pass through unchanged, while the issue and page details fill the matching
 * fields. This page event is classed as a premium PDF listing.
 */
package sg.com.selsadex.platform.android.epaper.events

import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.EnvironmentInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import org.junit.Assert.assertEquals
import org.junit.Test

class PaperBoyEventTest {

    @Test
    fun aPageViewInTheReaderBecomesAPageEventWithTheFieldsTheAnalyticsRead() {
        // The third argument becomes the label, and the last value of the issue information
        // becomes issueId.
        val pageView = CCIPageEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
            CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView,
            "A1",
            0f,
            mutableMapOf("source" to "scrubber"),
            EnvironmentInformation("android", "PORTRAIT", "1715000000"),
            EventIssueInformation("The Paper", "The Paper 3 May", "SG", "Main", "2024-05-03", "https://cci/42/cciobjects.json", "7", "thepaper", "42"),
            EventPageInformation("Top News", "News", "p-1", "1", "Front"),
        )

        val event = pageView.toPaperBoyEvent()

        assertEquals(EventType.PAGE, event.type)
        with(event.data) {
            assertEquals("the paper", publicationName)
            assertEquals("The Paper 3 May", issueName)
            assertEquals("SG", issueZone)
            assertEquals("Main", issueEdition)
            assertEquals("2024-05-03", issuePubDate)
            assertEquals("42", issueId)
            assertEquals("Top News", pageSection)
            assertEquals("1", pageNumber)
            assertEquals("Front", pageName)
            assertEquals("page_view", context)
            assertEquals("A1", label)
            assertEquals("portrait", orientation)
            assertEquals(mapOf<Any, Any>("source" to "scrubber"), extraInfo)
            assertEquals(ContentType.PDF_LISTING.value, contentType)
            assertEquals(ContentCategory.PREMIUM.value, contentCategory)
        }
    }
}
