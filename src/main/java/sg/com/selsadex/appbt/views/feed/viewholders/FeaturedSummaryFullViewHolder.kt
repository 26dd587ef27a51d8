/*
 * Extends the full-image holder's binding with category styling for featured summary cards. bind
 * runs the parent's bind first and then overrides the category label's colours and padding and the
 * arrow's visibility, so these settings are the last ones applied.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import sg.com.selsadex.android.card.views.FeaturedSummaryFullCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

open class FeaturedSummaryFullViewHolder(
    private val cardView: FeaturedSummaryFullCardView,
    clickListener: OnFeedAdapterClickListener? = null
) : FullImageViewHolder(cardView, clickListener) {
    override fun bind(data: CardData) {
        super.bind(data)
        // With no colour in the data, the label falls back to theme colours. The arrow shows only
        // when displayCategory is true, and INVISIBLE keeps its space so the layout does not
        // shift.
        if (data.styleData.categoryBackgroundColor.isEmpty()) {
            cardView.categoryView.setTextColor(ContextCompat.getColor(cardView.context, R.color.gambit_text_category))
            cardView.categoryView.setBackgroundResource(R.color.gambit_section_bg)
            if (data.displayCategory) {
                cardView.rightArrow.visibility = View.VISIBLE
            } else {
                cardView.rightArrow.visibility = View.INVISIBLE
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            cardView.categoryView.setBackgroundColor(Color.parseColor(data.styleData.categoryBackgroundColor))
            cardView.categoryView.setTextColor(ContextCompat.getColor(cardView.context, R.color.gambit_text_primary_light))
            // A coloured label gets light text and the lifestyle padding read from resources, and
            // it loses its arrow entirely.
            cardView.rightArrow.visibility = View.GONE
            val resources = cardView.resources
            val paddingStart = resources
                .getDimensionPixelOffset(R.dimen.gambit_lifestyle_padding_start)
            val paddingTop = resources
                .getDimensionPixelOffset(R.dimen.gambit_lifestyle_padding_top)
            val paddingEnd = resources
                .getDimensionPixelOffset(R.dimen.gambit_lifestyle_padding_end)
            val paddingBottom = resources
                .getDimensionPixelOffset(R.dimen.gambit_lifestyle_padding_bottom)
            cardView.categoryView
                .setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * Exposes the constructor's private card view as a read-only property.
     */
    val view: FeaturedSummaryFullCardView get() = cardView
}
