/*
 * Callable composable that wraps the gift article receiver view in a Surface with rounded corners
 * and a fixed width from the theme's tablet dimension. dialogState arrives with each call and the
 * flag and callbacks at construction, and all of them go to GiftArticleReceiverViewLambda.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

class GiftArticleReceiverSurface(
    private val isVisible: Boolean,
    private val onSignIn: () -> Unit,
    private val onRegister: () -> Unit,
    private val onSubscribe: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(dialogState: MutableState<Boolean>) {
        Surface(modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth),
            shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius),
            content = {
                return@Surface GiftArticleReceiverViewLambda(isVisible, dialogState, onSignIn, onRegister, onSubscribe, onDismiss)()
            })
    }
}
