/*
 * Extends the shared e-paper view-model contract with a single-publication UI state stream and a
 * per-date download-state setter.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.platform.android.epaper.PaperBoyDownloadState

interface EPaperSinglePubViewModelInterface : EPaperViewModelInterface {
    val ePaperUIState: StateFlow<EPaperSinglePubUIState>
    fun setPaperBoyState(date: Date, newDownloadState: PaperBoyDownloadState)
}
