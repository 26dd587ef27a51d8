/*
 * Tablet carousel item that reuses DiscoverCardView's rendering with its own layout and view ids,
 * then adjusts the title's top margin for branded or sponsored content.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class CarouselChildViewTablet : DiscoverCardView {

    override val imageHeadlineView: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)
    override val titleView: GambitTextView
        get() = findViewById(R.id.textViewHeadline)
    override val categoryView: GambitTextView
        get() = findViewById(R.id.textViewCategory)
    /**
     * Exposed as a plain View, though the lookup expects a GambitGridVerticalLineDivider.
     */
    override val lineEnd: View?
        get() = findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)
    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    constructor(context: Context) : super(context)

    override fun initialize(attributes: AttributeSet?) {
        // Inflates the tablet layout into this view; the attributes argument is not used.
        View.inflate(context, R.layout.gambit_card_carousel_child_view_tablet, this)
    }


    override fun render(data: CardData) {
        super.render(data)
        // Branded or sponsored cards get the gambit_dp20 top margin and all others get gambit_dp5;
        // getDimension returns pixels as a float, and toInt drops the fraction.
        if(data.display.brandedContent || data.display.sponsoredContent)
        {
            (titleView.layoutParams as ConstraintLayout.LayoutParams).topMargin = titleView.context.resources.getDimension(R.dimen.gambit_dp20).toInt()
            // Assigning the same params back makes the view request a new layout, so the changed
            // margin takes effect.
            titleView.layoutParams = titleView.layoutParams
        } else{
            (titleView.layoutParams as ConstraintLayout.LayoutParams).topMargin = titleView.context.resources.getDimension(R.dimen.gambit_dp5).toInt()
            titleView.layoutParams = titleView.layoutParams
        }
    }
}
