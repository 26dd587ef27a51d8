package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.bnavigation.account.clearcache.ComposeContentLambda
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.theme.AppTheme

/**
 * Composable class representing a dialog for gift article subscribers.
 *
 * @param quotaData The quota data for the gift article subscribers.
 * @param onSubscribe The callback function to subscribe the user.
 * @param onDismiss The callback function to dismiss the dialog.
 */
class GiftArticleSubscriberDialog(
    private val quotaData: GiftArticleQuotaData,
    private val onSubscribe: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onLogin: () -> Unit
) {

    /**
     * Composable function to display the dialog.
     *
     * @param dialogState The mutable state representing the visibility of the dialog.
     */
    @Composable
    operator fun invoke(
        dialogState: MutableState<Boolean>
    ) {
        // GiftArticleRegisterUserDialog uses the same radius and width dimens, so both dialogs
        // share their shape and width.
        val shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius)
        val modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth)

        Surface(
            modifier = modifier,
            shape = shape
        ) {
            // quotaData is fixed when this object is built, so showing different quota needs a new
            // instance. dialogState is only forwarded, never read here.
            ComposeContentLambda(
                quotaData = quotaData,
                onSubscribe = onSubscribe,
                onDismiss = onDismiss,
                onLogin = onLogin,
                dialogState = dialogState
            )
        }

    }

}
