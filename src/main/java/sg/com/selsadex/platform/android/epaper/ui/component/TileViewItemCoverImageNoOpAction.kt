/*
 * Stateless zero-argument singleton that performs no action when invoked.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal object TileViewItemCoverImageNoOpAction : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}
