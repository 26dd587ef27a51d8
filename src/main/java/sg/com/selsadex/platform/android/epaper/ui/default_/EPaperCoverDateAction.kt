/*
 * Supplies a date callback that accepts any date and ignores it.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

private object EPaperCoverDateAction : (Date) -> Unit {
    override fun invoke(p1: Date) {
        // Do nothing
    }
}
