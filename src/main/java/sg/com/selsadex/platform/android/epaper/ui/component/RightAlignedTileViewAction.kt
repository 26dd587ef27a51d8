/*
 * Passes each invocation to the supplied tile view click callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private class RightAlignedTileViewAction(
    private val onTileViewClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onTileViewClicked()
    }
}
