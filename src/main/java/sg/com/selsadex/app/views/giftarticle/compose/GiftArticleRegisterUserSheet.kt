package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content displaying a content body for registered users in a gifting article context.
 *
 * @param coroutineScope The coroutine scope used for managing coroutines associated with this view.
 * @param dialogState The mutable state used to control the visibility of the dialog.
 * @param onDismiss The callback to be invoked when the dialog is dismissed.
 * @param onLogin The callback to be invoked when the user initiates the login process.
 * @param onRegister The callback to be invoked when the user initiates the registration process.
 */
class GiftArticleRegisterUserSheet(
    private val coroutineScope: CoroutineScope,
    private val dialogState: MutableState<Boolean>,

    private val onDismiss: () -> Unit,
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit
) {

    /**
     * Shows the registered-user content in a sheet, with a close action that is kept across
     * recompositions.
     */
    @Composable
    operator fun invoke(sheetState: SheetState) {
        // The action is rebuilt only when one of these keys changes. onLogin and onRegister go
        // straight to the view, so they are not keys.
        val closeSheet = remember(sheetState, coroutineScope, dialogState, onDismiss) {
            // The last argument is 1 here and 0 in GiftArticleReceiverSheetContent.
            SheetLaunchAction(
                coroutineScope,
                sheetState,
                onDismiss,
                dialogState,
                1
            )
        }
        GiftArticleRegisteredUserContentView(
            closeSheet = closeSheet,
            onLogin = onLogin,
            onRegister = onRegister
        )
    }
}
