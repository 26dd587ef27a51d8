/*
 * Base for use cases that fill a price view. getProductPriceStyle styles a full price string by
 * finding the price, per and period substrings in it and giving each its own relative size, colour
 * and weight, all taken from resources.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.usecases

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import sg.com.selsadex.appbt.R

abstract class BaseProductPriceUseCase(protected val context: Context) {

    abstract fun execute()

    /**
     * Each of price, per and period must appear in fullPriceString, and only its first occurrence
     * is styled. A missing one gives index -1, which setSpan rejects. For example, in "4.99 /
     * month" with price "4.99", per "/" and period "month", the spans cover 0 to 4, 5 to 6 and 7
     * to 12, end-exclusive.
     */
    fun getProductPriceStyle(fullPriceString: String, price: String, per: String, period: String): SpannableString {
        val spanString = SpannableString(fullPriceString)
        val priceStartIndex = fullPriceString.indexOf(price)
        val priceEndIndex = priceStartIndex + price.length

        val perStartIndex = fullPriceString.indexOf(per)
        val perEndIndex = perStartIndex + per.length

        val periodStartIndex = fullPriceString.indexOf(period)
        val periodEndIndex = periodStartIndex + period.length

        // One TypedValue is reused, so each float is copied out before the next getValue
        // overwrites it.
        val value = TypedValue()
        context.resources.getValue(R.dimen.iap_product_item_price_textSize_proportion, value, true)
        val priceProportion = value.float
        context.resources.getValue(R.dimen.iap_product_item_price_per_textSize_proportion, value, true)
        val priceProportion1 = value.float
        context.resources.getValue(R.dimen.iap_product_item_price_period_textSize_proportion, value, true)
        val periodProportion = value.float

        // Each proportion scales the view's own text size for that substring.
        spanString.setSpan(RelativeSizeSpan(priceProportion), priceStartIndex, priceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(RelativeSizeSpan(priceProportion1), perStartIndex, perEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(RelativeSizeSpan(periodProportion), periodStartIndex, periodEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val priceColor = ContextCompat.getColor(context, R.color.iap_colorProductPrice)
        val perColor = ContextCompat.getColor(context, R.color.iap_colorProductPricePer)
        val cycleColor = ContextCompat.getColor(context, R.color.iap_colorProductPriceCycle)

        spanString.setSpan(ForegroundColorSpan(priceColor), priceStartIndex, priceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(perColor), perStartIndex, perEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(cycleColor), periodStartIndex, periodEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Only the price is bold; per and period get explicit normal-style spans.
        val periodCharStyle = StyleSpan(Typeface.BOLD)
        val noneBoldCharStyle = StyleSpan(Typeface.NORMAL)

        spanString.setSpan(periodCharStyle, priceStartIndex, priceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(noneBoldCharStyle, perStartIndex, perEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(StyleSpan(Typeface.NORMAL), periodStartIndex, periodEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanString
    }
}
