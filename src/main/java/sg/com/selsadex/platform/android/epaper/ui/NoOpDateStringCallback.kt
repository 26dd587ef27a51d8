/*
 * Provides one shared callback taking a Date and a String that ignores both and does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui

import java.util.Date

private class NoOpDateStringCallback : (Date, String) -> Unit {
    override fun invoke(date: Date, text: String) {}
    companion object {
        val instance = NoOpDateStringCallback()
    }
}
