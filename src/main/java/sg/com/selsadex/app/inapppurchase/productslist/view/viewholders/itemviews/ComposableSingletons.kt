/*
 * Holds two composable lambdas with an AnnotatedString receiver; each passes its receiver to
 * productPriceText.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal object ComposableSingletons {

    internal val lambda1: @Composable AnnotatedString.() -> Unit = {
        productPriceText(this)
    }

    internal val lambda2: @Composable AnnotatedString.() -> Unit = {
        productPriceText(this)
    }
}
