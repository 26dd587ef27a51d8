/*
 * Carries two button labels; the continue-reading button starts disabled and hidden unless set.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperCoverButtonData(
    val buttonText: String,
    val continueReadingButtonText: String,
    val isContinueReadingEnabled: Boolean = false,
    val showContinueReading: Boolean = false
)
