/*
 * Callable composable that draws the gift article dialog body in a themed, content-height,
 * vertically padded ConstraintLayout, forwarding its stored callbacks and modifier unchanged to
 * GiftArticleDialogContentLayoutContent.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.theme.AppTheme

class GiftArticleDialogContentLambda(
    private val onClose: () -> Unit,
    private val onSignIn: () -> Unit,
    private val onSubscribe: () -> Unit,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Background comes before padding, so the padded area is filled with the dialog colour
        // too; the stored modifier is not applied here but is passed to the content.
        val customModifier = Modifier
            .background(AppTheme.colors.giftArticleLoginDialogBackgroundColor)
            .wrapContentHeight()
            .padding(top = AppTheme.dimens.giftArticleLoginDialogPadding, bottom = AppTheme.dimens.giftArticleLoginDialogBottomPadding)

        ConstraintLayout(modifier = customModifier) {
            GiftArticleDialogContentLayoutContent(onClose, onSignIn, onSubscribe, modifier, onDismiss)
        }
    }
}
