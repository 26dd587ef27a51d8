/*
 * Supplies the medium-size card for BaseCardSizeCardView: initialize inflates gambit_card_medium
 * into this view, and each override looks up its guideline, headline, divider or sponsored-content
 * view in that layout on every access.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitTextView

class MediumCardView(context: Context) : BaseCardSizeCardView(context) {

    override val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)

    override val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    override val guideLineTop: Guideline?
        get() = findViewById(R.id.guidelineTop)

    override val textViewHeadline: GambitTextView
        get() = findViewById(R.id.textViewHeadline)

    /**
     * The cast to a nullable type lets a missing id give null, but a view of another type under
     * lineEnd throws ClassCastException.
     */
    override val lineDividerEnd: View?
        get() = findViewById<View>(R.id.lineEnd) as GambitGridVerticalLineDivider?

    override val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    /**
     * attrs is not read here; only the layout is inflated.
     */
    override fun initialize(attrs: AttributeSet?) {
        View.inflate(context, R.layout.gambit_card_medium, this)
    }
}
