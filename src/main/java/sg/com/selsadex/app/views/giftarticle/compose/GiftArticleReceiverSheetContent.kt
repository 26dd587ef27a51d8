package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the content of the Gift Article Receiver Sheet.
 *
 * @param showContent A boolean indicating whether to show the content.
 * @param coroutineScope The coroutine scope for asynchronous operations.
 * @param dialogState The state of the dialog.
 * @param onDismiss Callback function to handle dismissal.
 * @param onSubscribe Callback function to handle subscription.
 * @param onLogin Callback function to handle login.
 */
class GiftArticleReceiverSheetContent(
    private val showContent: Boolean,
    private val coroutineScope: CoroutineScope,
    private val dialogState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onSubscribe: () -> Unit,
    private val onLogin: () -> Unit,
    private val onRetry: () -> Unit
) {

    /**
     * Renders the content of the Gift Article Receiver Sheet.
     *
     * This function is marked as [Composable] since it is responsible for rendering
     * UI elements using Jetpack Compose.
     *
     * @param sheetState The state of the sheet.
     */
    @Composable
    operator fun invoke(sheetState: SheetState) {
        // The close action is rebuilt only when one of these four keys changes. onSubscribe,
        // onLogin and onRetry are not keys because the action never uses them.
        val closeSheet = remember(sheetState, coroutineScope, dialogState, onDismiss) {
            // The last argument is 0 here and 1 in GiftArticleRegisterUserSheet. This is the only
            // thing that differs between the two sheets' close actions.
            SheetLaunchAction(coroutineScope, sheetState, onDismiss, dialogState, 0)
        }
        GiftArticleReceiverContentView(
            showContent = showContent,
            closeSheet = closeSheet,
            onSubscribe = onSubscribe,
            onLogin = onLogin,
            onRetry = onRetry
        )
    }

}
