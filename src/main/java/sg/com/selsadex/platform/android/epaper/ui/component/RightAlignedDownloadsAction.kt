/*
 * Function object that passes each invocation to the supplied downloads click callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private class RightAlignedDownloadsAction(
    private val onDownloadsClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDownloadsClicked()
    }
}
