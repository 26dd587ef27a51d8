/*
 * Another stateless zero-argument singleton whose invocation has no effect.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

internal object EPaperTileViewItemNoOpSecond : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}
