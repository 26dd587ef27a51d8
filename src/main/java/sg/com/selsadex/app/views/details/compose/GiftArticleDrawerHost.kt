/*
 * Turns a GiftArticleUiState snapshot into the gift article screen, passing its fields and
 * callbacks straight through. Only the FAQ callback is adapted into a no-argument action. The
 * caller owns the state and changes it in response to the callbacks.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleScreen

/**
 * Hosts the gift article drawer. The drawer is only composed while [GiftArticleUiState.isVisible]
 * is true; [GiftArticleScreen] fills the host as its content.
 *
 * [onShowFAQ] is invoked with [text] when the screen's FAQ action is triggered.
 */
@Composable
fun GiftArticleDrawerHost(
    state: GiftArticleUiState,
    onClose: () -> Unit,
    onShowFAQ: (String) -> Unit,
    onShowSubscription: () -> Unit,
    onLogin: () -> Unit,
    onSendGiftUrl: () -> Unit,
    onCopyLink: () -> Unit,
    onStartReading: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onRetry: () -> Unit = {},
    onVisibilityChange: (Boolean) -> Unit = {},
    onCancel: () -> Unit = {},
    /** Value passed to [onShowFAQ] when the FAQ action is triggered. */
    text: String = "",
    /** Snackbar host forwarded to [GiftArticleScreen]; may be null. */
    snackbarHostState: SnackbarHostState? = null,
) {
    // When this turns false, the whole subtree leaves composition, so any state remembered inside
    // GiftArticleScreen is discarded and starts fresh on the next show.
    if (state.isVisible) {
        // Keyed on both values so the same lambda instance survives recompositions and a new one
        // is built only when either changes, never capturing a stale text; with text "abc" the
        // screen's FAQ action calls onShowFAQ("abc").
        val showFAQWithText = remember(onShowFAQ, text) { { onShowFAQ(text) } }
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Some fields are renamed here: quotaData becomes data, dialogState becomes
            // giftLinkSent, and isLoading becomes loading. isFetchingQuota is not passed to the
            // screen.
            GiftArticleScreen(
                info = state.drawerInfo,
                data = state.quotaData,
                giftLinkSent = state.dialogState,
                giftLinkValid = state.isGiftLinkValid,
                onClose = onClose,
                onLogin = onLogin,
                onShowFAQ = showFAQWithText,
                onShowSubscription = onShowSubscription,
                onSendGiftUrl = onSendGiftUrl,
                onDismiss = onDismiss,
                onRetry = onRetry,
                onStartReading = onStartReading,
                onVisibilityChange = onVisibilityChange,
                loading = state.isLoading,
                onCancel = onCancel,
                snackbarHostState = snackbarHostState,
            )
        }
    }
}
