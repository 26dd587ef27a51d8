/*
 * Callback that launches a hide of the bottom sheet in scope and, when that coroutine ends, passes
 * sheetState, onHidden and visibleState to GiftArticleSheetDismissCallback with a code of 0, 1 or
 * 2 taken from action.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet, then runs the dismiss callback for the view selected by action.
@OptIn(ExperimentalMaterial3Api::class)
class SheetLaunchAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onHidden: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Any action other than 0 or 1, negative values included, takes the else branch and gets
        // code 2.
        when (action) {
            0 -> {
                val job = scope.launch {
                    sheetState.hide()
                }
                // invokeOnCompletion fires whether the hide job completes or is cancelled, so the
                // dismiss callback still runs if hiding is interrupted.
                job.invokeOnCompletion(GiftArticleSheetDismissCallback(sheetState, onHidden, visibleState, 0))
            }
            1 -> {
                val job = scope.launch {
                    sheetState.hide()
                }
                val currentState = visibleState
                val onHiddenAction = onHidden
                job.invokeOnCompletion(GiftArticleSheetDismissCallback(sheetState, onHiddenAction, currentState, 1))
            }
            else -> {
               val  job = scope.launch {
                    sheetState.hide()
                }
                val currentState = visibleState
                val onHiddenAction = onHidden
                job.invokeOnCompletion(GiftArticleSheetDismissCallback(sheetState, onHiddenAction, currentState, 2))
            }
        }
    }
}
