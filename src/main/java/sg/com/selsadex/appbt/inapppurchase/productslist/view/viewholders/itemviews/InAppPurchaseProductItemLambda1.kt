package sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Content for FormattedProductPrice that shows the formatted price as product price text.
 */
object InAppPurchaseProductItemLambda1 {
  @JvmStatic
  val instance: @Composable AnnotatedString.() -> Unit = {
    ProductPriceText(this)
  }
}
