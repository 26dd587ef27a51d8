/*
 * Singleton zero-argument function with an empty body, so calling it has no effect.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal object TileViewItemCoverNoOpAction : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}
