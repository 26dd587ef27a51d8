/*
 * Shows a product's title as text styled with the shared in-app purchase item name style.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.theme.iapProductItemNameStyle

@Composable
fun ProductItemTitle(title: String) {
  Text(
      text = title,
      style = iapProductItemNameStyle,
  )
}
