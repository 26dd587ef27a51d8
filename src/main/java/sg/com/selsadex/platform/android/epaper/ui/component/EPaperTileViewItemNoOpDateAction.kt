/*
 * Singleton Date-taking function that ignores its argument and does nothing when invoked.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import java.util.Date

internal object EPaperTileViewItemNoOpDateAction : (Date) -> Unit {
    override fun invoke(date: Date) {
        // No Operation
    }
}
