/*
 * Stateless singleton function that does nothing when invoked, usable wherever a callback is
 * required.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal object EPaperTileViewItemNoOpAction : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}
