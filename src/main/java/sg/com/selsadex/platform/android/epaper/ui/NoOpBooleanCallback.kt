/*
 * Provides one shared Boolean callback that ignores its argument and does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui

private class NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
    companion object {
        val instance = NoOpBooleanCallback()
    }
}
