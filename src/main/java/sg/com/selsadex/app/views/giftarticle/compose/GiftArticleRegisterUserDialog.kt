package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.inapppurchase.productslist.view.ScreenContentLambda
import sg.com.selsadex.theme.AppTheme

/**
 * A class representing a dialog for registering a user to receive a gift article.
 *
 * @param onLogin A lambda function to be executed when login is required.
 * @param onRegister A lambda function to be executed when registration is required.
 * @param onCancel A lambda function to be executed when the dialog is cancelled.
 */
class GiftArticleRegisterUserDialog(
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit,
    private val onCancel: () -> Unit
) {

    /**
     * Invokes the dialog to display the gift article register user view.
     *
     * @param dialogState The state of the dialog.
     */
    @Composable
    operator fun invoke(dialogState: MutableState<Boolean>) {
        // GiftArticleSubscriberDialog uses the same radius and width dimens. Changing either dimen
        // changes both dialogs.
        val shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius)
        val modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth)
        Surface(
            modifier = modifier,
            shape = shape
        ) {
            // dialogState is only forwarded to the content. This class never reads or sets it.
            ScreenContentLambda(
                onLogin = onLogin,
                onRegister = onRegister,
                onCancel = onCancel,
                dialogState = dialogState
            )
        }
    }

}
