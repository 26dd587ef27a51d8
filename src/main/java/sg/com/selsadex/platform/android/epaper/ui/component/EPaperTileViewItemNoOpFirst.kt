/*
 * Zero-argument singleton function that does nothing, distinct in type from the sibling no-op
 * objects.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal object EPaperTileViewItemNoOpFirst : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}
