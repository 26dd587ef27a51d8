/*
 * Holds three composable lambdas that render EPaperCoverButton, one for each of the Default,
 * IndeterminateProgress and Failed states.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperCoverButtonState

internal object ComposableSingletonsEPaperCoverButton {
    /**
     * The state is passed as a function that returns the value rather than as the value itself, so
     * the button reads it only when it invokes that function.
     */
    internal var lambda1: @Composable () -> Unit = {
        EPaperCoverButton(
            state = { EPaperCoverButtonState.Default },
        )
    }

    internal var lambda2: @Composable () -> Unit = {
        EPaperCoverButton(
            state = { EPaperCoverButtonState.IndeterminateProgress },
        )
    }

    internal var lambda3: @Composable () -> Unit = {
        EPaperCoverButton(
            state = { EPaperCoverButtonState.Failed },
        )
    }
}
