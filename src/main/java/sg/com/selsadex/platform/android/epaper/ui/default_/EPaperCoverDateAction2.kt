/*
 * A second date callback that takes any date and has no effect.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import java.util.Date

private object EPaperCoverDateAction2 : (Date) -> Unit {
    override fun invoke(p1: Date) {
        // Do nothing
    }
}
