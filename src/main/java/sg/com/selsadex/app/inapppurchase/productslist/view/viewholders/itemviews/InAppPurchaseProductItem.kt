/*
 * Renders one in-app purchase product card in Compose: a bordered box, stretched between two
 * guidelines, holding general info, a list of description lines, a divider and a pricing section
 * with a subscribe button. The pricing section reads subscription offers from the billing
 * library's ProductDetails. The first offer's infinitely recurring phase is shown as the regular
 * price, and ProductIntroductoryPrice adds a line for each phase, in any offer, that has a
 * positive billing cycle count. FormattedProductPrice builds a three-span styled string of price,
 * "per" word and period, then hands it to a caller-supplied slot so both price paths share one
 * format.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.android.billingclient.api.ProductDetails

import sg.com.selsadex.app.R
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.productlist.view.viewholders.itemviews.ProductItemSubscribeButton
import sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews.productdescriptions.items.ProductDescriptionItem
import sg.com.selsadex.app.model.BillingProductData
import sg.com.selsadex.app.theme.iapProductItemConstraint
import sg.com.selsadex.app.theme.iapProductItemPer
import sg.com.selsadex.app.theme.iapProductItemCycle
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.theme.AppTheme

import timber.log.Timber

/**
 * Tags applied with testTag so UI tests can locate sections of the card.
 */
const val PRODUCT_GENERAL_INFO_TEST_TAG = "PRODUCT_GENERAL_INFO_TEST_TAG"
const val PRODUCT_DESCRIPTION_LIST_TEST_TAG = "PRODUCT_DESCRIPTION_LIST_TEST_TAG"
const val PRODUCT_ITEM_DIVIDER_TEST_TAG = "PRODUCT_ITEM_DIVIDER_TEST_TAG"
const val PRODUCT_INTRODUCTORY_PRICE_TEST_TAG = "PRODUCT_INTRODUCTORY_PRICE_TEST_TAG"

/**
 * Entry point of the inApp Purchase product item UI
 *
 * @param productItem The product item.
 * @param onSubscribe Callback for when the subscribe button is clicked.
 */
@Composable
fun InAppPurchaseProductItem(
	index: Int,
	productItem: BillingProductData,
	modifier: Modifier = Modifier,
	onSubscribe: () -> Unit,
) {
	ConstraintLayout(
		modifier = modifier
			.fillMaxWidth()
	) {
		val startGuideline = createGuidelineFromStart(iapProductItemConstraint)
		val endGuideline = createGuidelineFromEnd(iapProductItemConstraint)
		val root = createRef()
		// Only the first card gets top padding; later cards rely on the previous card's bottom
		// margin, so adjacent cards are separated by one iapProductItemMargin rather than two.
		val topPadding = if (index == 0) {
			AppTheme.dimens.iapProductItemMargin
		} else {
			0.dp
		}
		// Padding comes before background and border in the chain, so the coloured, bordered area
		// sits inside the margins; moving padding after them would paint and outline the margins
		// as well.
		val m = Modifier
			.padding(
				start = AppTheme.dimens.dimen10,
				top = topPadding,
				end = AppTheme.dimens.dimen10,
				bottom = AppTheme.dimens.iapProductItemMargin
			)
			.background(color = AppTheme.colors.iapProductItemBackground)
			.border(
				width = AppTheme.dimens.dimen1,
				color = AppTheme.colors.iapProductItemBorder
			)
		Box(
			modifier = m
				.constrainAs(root) {
					// Stretch the card between the two guidelines
					start.linkTo(startGuideline)
					end.linkTo(endGuideline)
					// fillToConstraints makes the width follow the guideline links instead of the
					// content's natural width.
					width = Dimension.fillToConstraints
				}
		) {
			Column(
				modifier = Modifier
					.padding(
						vertical = AppTheme.dimens.dimen10
					)
			) {
				ProductGeneralInfo(productItem)
				ProductDescriptionList(productItem.productDescriptions)
				ProductItemDivider(
					thickness = AppTheme.dimens.dimen1,
					modifier = Modifier.testTag(PRODUCT_ITEM_DIVIDER_TEST_TAG)
				)
				// Renders nothing, not even the subscribe button, when productItem.productDetails
				// is null.
				ProductPriceIntroductory(productItem, onSubscribe = onSubscribe)
			}
		}
	}
}

@Composable
private fun ProductDescriptionList(
	productDescriptionList: List<String>,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.testTag(PRODUCT_DESCRIPTION_LIST_TEST_TAG)
			.padding(
				top = AppTheme.dimens.dimen4
			) ,
	) {
		// map is used only for its side effect: each string becomes one ProductDescriptionItem,
		// and an empty list leaves just the padded, tagged column.
		productDescriptionList.map {
			ProductDescriptionItem(description = it)
		}
	}
}

@Composable
private fun ProductItemDivider(
	thickness: Dp,
	modifier: Modifier = Modifier
) {
	HorizontalDivider(
		modifier = modifier
			.padding(
				start = AppTheme.dimens.dimen10,
				top = AppTheme.dimens.dimen10,
				end = AppTheme.dimens.dimen10
			),
		thickness = thickness,
		color = AppTheme.colors.iapItemDivider,
	)
}

@Composable
private fun ProductPriceIntroductory(
	productItem: BillingProductData,
	modifier: Modifier = Modifier,
	onSubscribe: () -> Unit,
) {
	// The whole pricing block, including the subscribe button, exists only when productDetails is
	// non-null.
	productItem.productDetails?.let { productDetails ->
		Column(
			modifier = modifier
				.testTag(PRODUCT_INTRODUCTORY_PRICE_TEST_TAG)
				.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			ProductIntroductoryPrice(productItem = productItem)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						top = AppTheme.dimens.dimen6
					)
			) {
				Column(
					modifier = Modifier,
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// Only the first offer is read here, whereas ProductIntroductoryPrice walks
					// every offer.
					val firstOffer = productDetails.subscriptionOfferDetails?.first()
					firstOffer?.pricingPhases?.pricingPhaseList?.forEach { price ->
						Timber.d("IAP formattedPrice = ${price.formattedPrice}")
						// Only infinitely recurring phases are shown as the regular price; phases
						// with a finite cycle count are rendered by ProductIntroductoryPrice
						// above.
						if (price.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
							ProductPrice(pricingPhase = price)
						}
					}
					// An empty productPriceInfo omits the extra info line entirely.
					if (productItem.productPriceInfo.isNotEmpty()) {
						Timber.d("IAP productPriceInfo = ${productItem.productPriceInfo}")
						ProductPriceInfo(
							text = productItem.productPriceInfo
						)
					}
				}

				// The button is a sibling of the price column inside the Box, so it is drawn over
				// the column's area at the top-end corner rather than below it.
				ProductItemSubscribeButton(
					onSubscribe = onSubscribe,
					modifier = Modifier.align(Alignment.TopEnd)
				)
			}
		}
	}
}

@Composable
fun ProductIntroductoryPrice(
	productItem: BillingProductData
) {
	// originalPrice ends up as the formattedPrice of the last infinitely recurring phase of the
	// first offer, and stays empty when there is no such phase.
	val s = productItem.productDetails?.subscriptionOfferDetails?.first()
	var originalPrice = ""
	s?.pricingPhases?.pricingPhaseList?.forEach { phase ->
		if (phase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
			originalPrice = phase.formattedPrice
		}
	}
	Timber.d("IAP ProductIntroductoryPrice originalPrice = $originalPrice")
	// Every offer is scanned, so each qualifying phase of each offer adds its own price line and
	// description.
	productItem.productDetails?.subscriptionOfferDetails?.forEach { basePlan ->
		Timber.d("IAP ProductIntroductoryPrice basePlanId = ${basePlan.basePlanId}")
		Timber.d("IAP ProductIntroductoryPrice offerId = ${basePlan.offerId}")
		basePlan.pricingPhases.pricingPhaseList.forEach { introPricingPhase ->
			val introPrice = introPricingPhase.formattedPrice
			Timber.d("IAP ProductIntroductoryPrice introPrice =  $introPrice")
			Timber.d("IAP ProductIntroductoryPrice priceAmountMicros =  ${introPricingPhase.priceAmountMicros}")
			// Skips phases with an empty price or zero billing cycles; only those repeating a
			// positive number of times count as introductory here.
			if (introPrice.isNotEmpty() && introPricingPhase.billingCycleCount > 0) {
				val perText = stringResource(id = R.string.iap_product_price_per)
				// Builds the period text from the phase itself, unlike ProductPrice, which derives
				// it only from billingPeriod.
				val introPriceCycle = BillingUtils.getProductPriceIntroductoryCycle(introPricingPhase)
				Timber.d("IAP ProductIntroductoryPrice introPriceCycle =  $introPriceCycle")
				FormattedProductPrice(
					price = introPrice,
					per = perText,
					period = introPriceCycle
				) { text ->
					ProductPriceText(
						modifier = Modifier,
						text = text
					)
				}

				// The offer description needs a regular price to compare against, so it is dropped
				// when originalPrice is empty.
				if (originalPrice.isNotEmpty()) {
					ProductPriceInfo(
						text = stringResource(
							id = R.string.iap_product_offer_description,
							introPricingPhase.billingCycleCount+1,
							originalPrice
						)
					)
				}
			}
		}
	}

}

@Composable
private fun ProductPrice(
	pricingPhase: ProductDetails.PricingPhase,
) {
	// The "per" text comes from LocaleManager.getString here, while ProductIntroductoryPrice uses
	// stringResource for the same resource.
	FormattedProductPrice(
		price = pricingPhase.formattedPrice,
		per = LocaleManager.getString(R.string.iap_product_price_per),
		period = BillingUtils.getPricePeriod(pricingPhase.billingPeriod)
	) { text ->
		ProductPriceText(
			modifier = Modifier,
			text = text
		)
	}
}

@Composable
private fun ProductPriceInfo(
	text: String,
	modifier: Modifier = Modifier
) {
	Text(
		modifier = modifier.padding(
			start = 12.dp,
			top = 8.dp,
			end = 12.dp,
		),
		text = text,
		color = AppTheme.colors.iapProductPriceInfo,
		style = MaterialTheme.typography.bodyMedium,
	)
}

@Composable
private fun ProductPriceText(
	text: AnnotatedString,
	modifier: Modifier = Modifier
) {
	Text(
		modifier = modifier.padding(
			start = 12.dp,
			top = 6.dp,
			end = 12.dp,
		),
		text = text,
		lineHeight = 20.sp,
	)
}

/**
 * Produces, for price "$4.99", per "per" and period p, the text "$4.99 per" followed directly by
 * p: a space is inserted only before per, so any separator before the period must already be part
 * of the period string.
 */
@Composable
fun FormattedProductPrice(
	price: String,
	per: String,
	period: String,
	content: @Composable (text: AnnotatedString) -> Unit
) {
	// The content slot lets the caller choose the Text composable and its padding, while this
	// function fixes only the span colours, sizes and weights.
	content(
		buildAnnotatedString {
			withStyle(
				style = SpanStyle(
					color = AppTheme.colors.iapProductPrice,
					fontSize = 18.sp,
					fontWeight = FontWeight.SemiBold,
				)
			) {
				append(price)
			}
			withStyle(
				style = SpanStyle(
					color = AppTheme.colors.iapProductCycle,
					fontSize = iapProductItemPer,
					fontWeight = FontWeight.Normal,
				)
			) {
				append(" $per")
			}
			withStyle(
				style = SpanStyle(
					color = AppTheme.colors.iapProductCycle,
					fontSize = iapProductItemCycle,
					fontWeight = FontWeight.Normal,
				)
			) {
				append(period)
			}
		}
	)
}
