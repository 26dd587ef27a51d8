/*
 * Singleton function object whose invocation does nothing, usable as an empty handler.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private object RightAlignedIconsNoOp3 : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
