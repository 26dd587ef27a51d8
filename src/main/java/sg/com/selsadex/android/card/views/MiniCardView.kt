/*
 * Renders a compact card with a headline and bookmark state, then positions its grid lines and top
 * guideline from the item's child position. The layout is inflated in the three-argument
 * constructor, which the others delegate to, and every view getter looks its view up anew. Layout
 * adjustments run only when data.position.childPos is present; otherwise the guidelines and
 * dividers keep their previous values.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class MiniCardView : BaseCardView {

    val textViewHeadline: GambitTextView
        get() = findViewById(R.id.textViewHeadline)

    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)

    val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    val guideLineTop: Guideline
        get() = findViewById(R.id.guidelineTop)


    /**
     * The nullable cast gives null for a missing id but throws ClassCastException if lineEnd is
     * another view type.
     */
    val lineDividerEnd: View?
        get() = findViewById<View>(R.id.lineEnd) as GambitGridVerticalLineDivider?

    val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.gambit_card_mini, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context
    ) : this(context, null){
        super.applyDefaultLayoutParam()
        super.applyDefaultBackground()
    }

    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title
        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }
        // GridLineProvider receives the page and child position along with the start and end
        // guidelines and both dividers, any of which may be null here.
        context?.let { context ->
            data.position.childPos?.let { mCardChildPosition ->
                GridLineProvider.provideGridLines(
                    context,
                    data.page,
                    mCardChildPosition,
                    guideLineStart,
                    guideLineEnd, lineDividerTop, lineDividerEnd
                )
                // getDimension returns pixels as a float and toInt truncates, e.g. 12.75 becomes
                // 12.
                val miniCardMarginTopNew =
                    context.resources.getDimension(R.dimen.gambit_cardsize_mini_card_margin_top_new)
                        .toInt()
                val stackCardMarginTopDefault =
                    context.resources.getDimension(R.dimen.gambit_cardsize_stack_card_margin_top_default)
                        .toInt()
                // The first child (pos 0) gets the mini-card top margin and every later child gets
                // the stacked default, so only the top card of a stack is offset differently.
                if (mCardChildPosition.pos == 0) {
                    guideLineTop.setGuidelineBegin(miniCardMarginTopNew)
                } else {
                    guideLineTop.setGuidelineBegin(stackCardMarginTopDefault)
                }
            }

        }
    }
}
