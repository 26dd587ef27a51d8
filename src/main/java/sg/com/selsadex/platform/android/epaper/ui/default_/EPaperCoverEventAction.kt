/*
 * An event callback that accepts any PaperBoyEvent and ignores it, for places needing a
 * (PaperBoyEvent) -> Unit.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent

private object EPaperCoverEventAction : (PaperBoyEvent) -> Unit {
    override fun invoke(p1: PaperBoyEvent) {
        // Do nothing
    }
}
