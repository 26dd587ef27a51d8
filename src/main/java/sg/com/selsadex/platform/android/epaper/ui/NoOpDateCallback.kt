/*
 * Provides one shared Date callback that ignores the date it receives and does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui

import java.util.Date

private class NoOpDateCallback : (Date) -> Unit {
    override fun invoke(date: Date) {}
    companion object {
        val instance = NoOpDateCallback()
    }
}
