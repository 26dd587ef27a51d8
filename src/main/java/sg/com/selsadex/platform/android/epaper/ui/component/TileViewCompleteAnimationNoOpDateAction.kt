/*
 * Date-taking singleton whose invocation discards the date and does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import java.util.Date

internal object TileViewCompleteAnimationNoOpDateAction : (Date) -> Unit {
    override fun invoke(date: Date) {
        // No Operation
    }
}
