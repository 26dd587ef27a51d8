/*
 * Renders one minor card: its headline, its bookmark icon and, when the card sits inside a group,
 * its grid lines and top spacing. render first lets the base card fill the shared fields, then
 * sets the views this layout owns. Every view is fetched by id on each access, so the layout
 * inflated in the three-argument constructor must contain them. Grid placement comes from the
 * card's page and child position, which go to GridLineProvider together with the guidelines and
 * dividers found here.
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

class MinorCardView : BaseCardView {
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attrs, defStyleAttrs) {
        inflate(
            context,
            R.layout.gambit_card_minor,
            this
        )
    }

    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title

        // Both branches set an icon, so a reused view never keeps the previous card's bookmark
        // state.
        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }
        context?.also { context ->
            data.position.childPos?.let { childPos ->

                GridLineProvider.provideGridLines(
                    context = context,
                    page = data.page,
                    position = childPos,
                    guideLineStart = guideLineStart,
                    guideLineEnd = guideLineEnd,
                    lineDividerTop = lineDividerTop,
                    lineDividerEnd = lineDividerEnd
                )

                // getDimension returns pixels as a float and toInt truncates it, so 12.75 px
                // becomes 12.
                val minorMarginTop =
                    context.resources.getDimension(R.dimen.gambit_cardsize_minor_card_margin_top_new)
                        .toInt()

                val stackMarginTop =
                    context.resources.getDimension(R.dimen.gambit_cardsize_stack_card_margin_top_default)
                        .toInt()

                // The first child in a group (pos 0) gets the minor-card top margin; later
                // children, such as pos 1 or 2, get the stack-card margin instead.
                if (childPos.pos == 0) {
                    guideLineTop.setGuidelineBegin(minorMarginTop)
                } else {
                    guideLineTop.setGuidelineBegin(stackMarginTop)
                }
            }
        }
    }

    val guideLineTop: Guideline
        get() = findViewById<Guideline>(R.id.guidelineTop)

    /**
     * Declared nullable and passed as is to GridLineProvider, so a layout without this id yields
     * null here rather than failing.
     */
    val guideLineStart: Guideline?
        get() = findViewById<Guideline>(R.id.guidelineStart)

    val guideLineEnd: Guideline?
        get() = findViewById<Guideline>(R.id.guidelineEnd)

    val lineDividerTop: View?
        get() = findViewById<View>(R.id.lineTop)

    /**
     * Looked up as the grid divider type but exposed only as a View.
     */
    val lineDividerEnd: View?
        get() = findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)

    override val bookmarkView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.imageViewShare)

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById<GambitTextView>(R.id.textViewBrandedSponsoredContent)

    val textViewHeadline: GambitTextView
        get() = findViewById<GambitTextView>(R.id.textViewHeadline)
}
