/*
 * A callback that takes a publication and a date and ignores both, matching the shape of the
 * first-page issue check.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

import sg.com.selsadex.platform.android.epaper.data.Publication

private object EPaperCoverPublicationDateAction : (Publication, Date) -> Unit {
    override fun invoke(p1: Publication, p2: Date) {
        // Do nothing
    }
}
