/*
 * Shows the given title in one Text styled with iapProductItemNameStyle; ProductGeneralInfo passes
 * the product name.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.theme.iapProductItemNameStyle

@Composable
fun ProductItemTitle(title: String) {
    Text(
        text = title,
        style = iapProductItemNameStyle
    )
}
