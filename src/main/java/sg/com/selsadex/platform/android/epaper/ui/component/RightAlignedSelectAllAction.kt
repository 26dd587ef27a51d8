/*
 * Function object that passes each invocation to the supplied select-all click callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private class RightAlignedSelectAllAction(
    private val onSelectAllClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelectAllClicked()
    }
}
