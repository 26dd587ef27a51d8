package sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews.productdescriptions.items.ProductDescriptionItem
import sg.com.selsadex.appbt.model.ProductDetail
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.utils.LocaleManager

/**
 * One subscription of the product list: its name, descriptions, the introductory price when the
 * store offers one, the regular price and the subscribe button. Only the first card has a top
 * margin, so neighbouring cards are one margin apart.
 */
@Composable
fun InAppPurchaseProductItem(index: Int, product: ProductDetail, onSubscribeClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimens.dimen10, top = if (index == 0) 16.dp else 0.dp,
                end = AppTheme.dimens.dimen10, bottom = 16.dp)
            .background(color = AppTheme.colors.iapProductItemBackground)
            .border(width = 1.dp, color = AppTheme.colors.iapProductItemBorder)
            .padding(vertical = AppTheme.dimens.dimen10)
    ) {
        Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.dimen10)) {
            ProductItemTitle(title = product.productName)
        }
        product.productDescriptions.forEach { ProductDescriptionItem(description = it) }
        val skuDetails = product.skuDetails ?: return@Column
        val per = LocaleManager.getString(R.string.iap_product_price_per)
        if (skuDetails.introductoryPrice.isNotEmpty()) {
            FormattedProductPrice(
                skuDetails.introductoryPrice, per, BillingUtils.getProductPriceIntroductoryCycle(skuDetails),
                InAppPurchaseProductItemLambda1.instance
            )
        }
        FormattedProductPrice(
            skuDetails.price, per, BillingUtils.getPricePeriod(skuDetails.subscriptionPeriod),
            InAppPurchaseProductItemLambda2.Function3
        )
        Button(
            onClick = onSubscribeClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.iapSubscribeButton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 10.dp, end = 12.dp)
        ) {
            Text(text = stringResource(R.string.iap_subscribe_now), color = Color.White)
        }
    }
}

/** The price in its colour and weight, then the per text and the period in the cycle colour. */
@Composable
fun FormattedProductPrice(
    price: String,
    per: String,
    period: String,
    content: @Composable AnnotatedString.() -> Unit
) {
    buildAnnotatedString {
        withStyle(SpanStyle(color = AppTheme.colors.iapProductPrice, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)) {
            append(price)
        }
        withStyle(SpanStyle(color = AppTheme.colors.iapProductCycle, fontSize = 14.sp)) {
            append(" $per$period")
        }
    }.content()
}

@Composable
fun ProductPriceText(text: AnnotatedString) {
    Text(
        modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp),
        text = text,
        lineHeight = 20.sp,
    )
}
