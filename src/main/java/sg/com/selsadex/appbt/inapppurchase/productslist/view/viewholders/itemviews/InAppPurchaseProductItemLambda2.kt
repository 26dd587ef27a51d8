package sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Content for FormattedProductPrice that shows the formatted price as product price text.
 */
object InAppPurchaseProductItemLambda2 {
  /**
   * The receiver is passed to ProductPriceText unchanged; no extra styling is applied here.
   */
  @JvmStatic
  val Function3: @Composable AnnotatedString.() -> Unit = {
    ProductPriceText(this)
  }
}
