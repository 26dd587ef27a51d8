/*
 * Contract for a view model that serves multi-publication e-paper state on top of
 * EPaperViewModelInterface.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.platform.android.epaper.PaperBoyDownloadState
import sg.com.selsadex.platform.android.epaper.data.Publication

interface EPaperMultiPubsViewModelInterface : EPaperViewModelInterface {
    val ePaperUIState: StateFlow<EPaperMultiPubsUIState>
    /**
     * Changes the download state of one publication's issue, identified by its date.
     */
    fun setPaperBoyState(
        date: Date,
        newDownloadState: PaperBoyDownloadState,
        pub: Publication
    )
}
