package sg.com.selsadex.android.card.utils

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Provides branded and sponsored content strings.
 */
object BrandedSponsoredContentProvider {

    /**
     * Provides branded and sponsored content strings.
     * @return [Int] The resource ID of the resulting string.
     * Returns null if there is no branded or sponsored content.
     */
    fun provideBrandedSponsoredContent(cardData: CardData): Int? {
        return when {
            // Branded wins when both flags are set; the view overload below uses the same order.
            cardData.display.brandedContent -> R.string.gambit_branded_content
            cardData.display.sponsoredContent -> R.string.gambit_sponsored_content
            else -> null
        }
    }

    /**
     * Provides branded and sponsored content strings.
     * @param brandedSponsoredContentTextView generic text view
     */
    fun provideBrandedSponsoredContent(
        context: Context,
        cardData: CardData,
        brandedSponsoredContentTextView: GambitTextView
    ) {
        brandedSponsoredContentTextView.apply {
            // Hidden when neither flag is set, and the text is still reset to empty so the view
            // keeps no earlier label.
            visibility = if (cardData.display.brandedContent || cardData.display.sponsoredContent) {
                View.VISIBLE
            } else {
                View.GONE
            }

            text = if (cardData.display.brandedContent) {
                context.resources.getString(R.string.gambit_branded_content)
            } else if (cardData.display.sponsoredContent) {
                context.resources.getString(R.string.gambit_sponsored_content)
            } else {
                ""
            }
        }
    }
}
