/*
 * An integer callback that discards its argument and does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

private object EPaperMultiPubsDefaultCoverScreenIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Do nothing
    }
}
