/*
 * Singleton callback accepting a Date that ignores it and performs no action.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import java.util.Date

internal object TileViewButtonNoOpDateAction : (Date) -> Unit {
    override fun invoke(date: Date) {
        // No Operation
    }
}
