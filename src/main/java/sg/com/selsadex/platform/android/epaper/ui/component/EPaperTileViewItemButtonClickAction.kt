/*
 * Function object whose invocation forwards directly to the wrapped zero-argument callback.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal class EPaperTileViewItemButtonClickAction(private val onItemButtonClicked: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onItemButtonClicked()
    }
}
