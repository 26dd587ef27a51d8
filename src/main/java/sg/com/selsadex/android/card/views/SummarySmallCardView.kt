/*
 * Renders a small summary card: after the base rendering it sets the description, passes the
 * bullet-point list and description view to a provider, and picks the headline's top margin based
 * on whether the card is branded or sponsored. Each view getter runs findViewById on every access,
 * so these lookups only resolve after initialize has inflated the layout into this view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.BulletPointProvider
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class SummarySmallCardView(context: Context) : BaseCardSizeCardView(context) {

    override fun render(data: CardData) {
        super.render(data)

        textViewDescription.text = data.description
        // Called after the description text is set, so the provider receives an already populated
        // description view.
        BulletPointProvider.provideBulletPointsTablet(data, recyclerViewBulletPoints, textViewDescription)

        textViewHeadline.apply {
            // Branded or sponsored cards use the gambit_dp4 top margin, and all other cards use
            // gambit_dp14.
            if (data.display.brandedContent || data.display.sponsoredContent) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // getDimension returns pixels as a float; toInt truncates any fraction.
                    topMargin = context.resources.getDimension(R.dimen.gambit_dp4).toInt()
                }.also {
                    // Reassigning layoutParams makes the view pick up the changed margin and
                    // request a new layout; mutating the params object alone would not.
                    layoutParams = it
                }
            } else {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = context.resources.getDimension(R.dimen.gambit_dp14).toInt()
                }.also {
                    layoutParams = it
                }
            }
        }
    }

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    override val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)

    override val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    override val guideLineTop: Guideline?
        get() = findViewById(R.id.guidelineTop)

    override val recyclerViewBulletPoints: RecyclerView?
        get() = findViewById(R.id.recyclerViewBulletPoints)

    override val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    /**
     * Looked up as a GambitGridVerticalLineDivider but exposed only as a View.
     */
    override val lineDividerEnd: View?
        get() = findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)

    override val textViewHeadline: GambitTextView
        get() = findViewById(R.id.textViewHeadline)

    val textViewDescription: GambitTextView
        get() = findViewById(R.id.textViewDescription)

    /**
     * Inflates with this view as the root, which attaches the layout's children here so the id
     * lookups above can find them.
     */
    override fun initialize(attributes: AttributeSet?) {
        inflate(context, R.layout.gambit_card_summary_small, this)
    }
}
