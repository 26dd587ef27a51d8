/*
 * Holds three fixed composable lambdas: one stacks the sender and receiver dialog titles in a
 * Column, and the other two each draw a single icon whose tint comes from AppTheme colors.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

object GiftArticleLayoutsComposableSingletons {
    /**
     * The sender title is emitted before the receiver title, and Arrangement.Top packs both at the
     * column's start with no extra spacing.
     */
    val lambda1: @Composable (() -> Unit) = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            GiftArticleSenderDialogTitle()
            GiftArticleReceiverDialogTitle()
        }
    }
    /**
     * The info icon reuses the sender dialog title string as its content description.
     */
    val lambda2: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            tint = AppTheme.colors.giftArticleInfoIconTintColor,
            contentDescription = stringResource(id = R.string.gift_article_sender_dialog_title),
        )
    }
    /**
     * fillMaxSize lets the close icon fill whatever bounds its caller gives it.
     */
    val lambda3: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_gift_article_close),
            contentDescription = stringResource(id = R.string.icon),
            modifier = Modifier.fillMaxSize(),
            tint = AppTheme.colors.giftArticleDialogCloseIconColor
        )
    }
}
