/*
 * A closed set of three button states, so a when over it needs no else branch.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

sealed class EPaperCoverButtonState {
    object Default : EPaperCoverButtonState()
    object IndeterminateProgress : EPaperCoverButtonState()
    object Failed : EPaperCoverButtonState()
}
