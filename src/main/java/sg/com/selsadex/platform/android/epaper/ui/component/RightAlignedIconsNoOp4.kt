/*
 * Another singleton function object that does nothing when invoked.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private object RightAlignedIconsNoOp4 : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
