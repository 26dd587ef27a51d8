/*
 * Holds one composable lambda with an empty body, so calling it draws nothing.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.runtime.Composable

object GiftArticleTemplateViewsComposableSingletons {
    val lambda1: @Composable (() -> Unit) = { }
}
