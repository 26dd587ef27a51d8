/*
 * Base for price use cases: subclasses implement execute, and getProductPriceStyle turns a full
 * price string into styled text. It finds the price, per and period parts inside the full string,
 * then gives each part three spans: a relative size read from dimen resources, a colour, and a
 * bold or normal style.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.usecases

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import sg.com.selsadex.app.R

abstract class BaseProductPriceUseCase(private val context: Context) {

    abstract fun execute()

    fun getProductPriceStyle(
        fullPriceString: String,
        price: String,
        per: String,
        period: String
    ): SpannableString {

        return SpannableString(fullPriceString).apply {
            // Get the position of each text
            val priceStartPosition = fullPriceString.indexOf(price)
            val priceEndPosition = price.length + priceStartPosition

            val perStartPosition = fullPriceString.indexOf(per)
            val perEndPosition = per.length + perStartPosition

            val periodStartPosition = fullPriceString.indexOf(period)
            val periodEndPosition = period.length + periodStartPosition

            // Adjust the text size based on proportion
            val outValue = TypedValue()
            context.resources.getValue(R.dimen.iap_product_item_price_textSize_proportion, outValue, true)
            val priceTextProportion = outValue.float

            context.resources.getValue(R.dimen.iap_product_item_price_per_textSize_proportion, outValue, true)
            val perTextProportion = outValue.float

            context.resources.getValue(R.dimen.iap_product_item_price_period_textSize_proportion, outValue, true)
            val periodTextProportion = outValue.float

            // Exclusive-exclusive ranges keep text inserted at either edge from taking on the
            // span.
            setSpan(RelativeSizeSpan(priceTextProportion), priceStartPosition, priceEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(perTextProportion), perStartPosition, perEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(periodTextProportion), periodStartPosition, periodEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set their color
            val priceColor = ContextCompat.getColor(context, R.color.iap_colorProductPrice)
            val perColor = ContextCompat.getColor(context, R.color.iap_colorProductPricePer)
            val periodColor = ContextCompat.getColor(context, R.color.iap_colorProductPriceCycle)

            setSpan(ForegroundColorSpan(priceColor), priceStartPosition, priceEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(perColor), perStartPosition, perEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(periodColor), periodStartPosition, periodEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set their style
            setSpan(StyleSpan(Typeface.BOLD), priceStartPosition, priceEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.NORMAL), perStartPosition, perEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.NORMAL), periodStartPosition, periodEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
