/*
 * Holds four fixed composable lambdas. Each draws one gift-article button and passes a no-op
 * lambda as the button's first argument, so that argument never triggers any action.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.theme.AppTheme

object GiftArticleButtonsComposableSingletons {
    /**
     * The login and subscribe buttons are both sized to the theme's gift-article button width.
     */
    val lambda1: @Composable (() -> Unit) = {
        GiftArticleLoginButton({}, modifier = Modifier.width(AppTheme.dimens.giftArticleButtonWidth))
    }
    val lambda2: @Composable (() -> Unit) = {
        GiftArticleSubscribeButton({}, modifier = Modifier.width(AppTheme.dimens.giftArticleButtonWidth))
    }
    /**
     * The send and start-reading buttons get no width modifier here.
     */
    val lambda3: @Composable (() -> Unit) = { GiftArticleSendButton({}) }
    val lambda4: @Composable (() -> Unit) = { GiftArticleStartReadingButton({}) }
}
