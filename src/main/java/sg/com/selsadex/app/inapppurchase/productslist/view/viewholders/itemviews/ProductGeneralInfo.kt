/*
 * Shows a product's general info as a column. The top row is a full-width box with the product
 * name at top start and, only when productShowRenewable is true, a cursive renewable label centred
 * vertically at the end. Below it, the summary appears only when it is not empty. The caller's
 * modifier comes first, and the test tag and horizontal padding are added after it.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.model.BillingProductData
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun ProductGeneralInfo(
    productItem: BillingProductData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("PRODUCT_GENERAL_INFO_TEST_TAG")
            .padding(start = AppTheme.dimens.dimen10, end = AppTheme.dimens.dimen10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box lets the renewable label sit in the title's row, aligned to the end, instead of
        // stacking under the title.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            ProductItemTitle(title = productItem.productName)

            if (productItem.productShowRenewable) {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(id = R.string.iap_product_item_renewable),
                    color = AppTheme.colors.common.iapProductRenewable,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Cursive
                )
            }
        }

        // An empty summary adds no Text, so its top padding is not applied either.
        if (productItem.productSummary.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.dimen6),
                text = productItem.productSummary,
                color = AppTheme.colors.common.iapProductSummary,
                fontSize = 12.sp,
            )
        }
    }
}
