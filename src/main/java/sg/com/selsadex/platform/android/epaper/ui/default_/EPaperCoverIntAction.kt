/*
 * An integer callback that ignores the value it receives.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

private object EPaperCoverIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Do nothing
    }
}
