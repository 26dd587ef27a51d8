/*
 * A Boolean callback that ignores its argument, with one shared instance held in the companion.
 */
package sg.com.selsadex.app.widgets

internal class NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }

    companion object {
        val noOpBooleanCallback : (Boolean) -> Unit = NoOpBooleanCallback()
    }
}
