/*
 * A callback with no arguments that has no effect when invoked.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

private object EPaperCoverEmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
