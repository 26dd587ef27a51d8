/*
 * Holds five fixed composable lambdas. The first draws nothing, the next three draw the sender
 * dialog title, and the last draws the receiver dialog title.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.runtime.Composable

object GiftArticleViewsComposableSingletons {
    val lambda1: @Composable (() -> Unit) = { }
    /**
     * lambda2, lambda3 and lambda4 have identical bodies.
     */
    val lambda2: @Composable (() -> Unit) = { GiftArticleSenderDialogTitle() }
    val lambda3: @Composable (() -> Unit) = { GiftArticleSenderDialogTitle() }
    val lambda4: @Composable (() -> Unit) = { GiftArticleSenderDialogTitle() }
    val lambda5: @Composable (() -> Unit) = { GiftArticleReceiverDialogTitle() }
}
