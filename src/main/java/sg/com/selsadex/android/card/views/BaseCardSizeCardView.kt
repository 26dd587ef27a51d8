/*
 * Base for card views whose optional parts (guidelines, divider lines, bullet list and headline)
 * are supplied by subclasses overriding getters that default to null. render sets the bookmark
 * icon and headline, then passes the page and position to GridLineProvider to place the grid lines
 * and, when a top guideline exists, the top padding. Subclasses set themselves up in initialize,
 * which the three-argument constructor calls.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

abstract class BaseCardSizeCardView : BaseCardView {

    /**
     * A null guideLineTop or textViewHeadline makes render skip that step; the other getters are
     * passed to GridLineProvider as they are, null included.
     */
    open val guideLineStart: Guideline?
        get() = null
    open val guideLineEnd: Guideline?
        get() = null
    open val guideLineTop: Guideline?
        get() = null
    open val recyclerViewBulletPoints: RecyclerView?
        get() = null
    open val textViewHeadline: GambitTextView?
        get() = null
    open val lineDividerTop: View?
        get() = null
    open val lineDividerEnd: View?
        get() = null

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        initialize(attrs)
    }

    /**
     * Runs inside the base constructor, before the subclass's own property initializers, so it
     * cannot rely on subclass fields being set yet.
     */
    abstract fun initialize(attributes: AttributeSet?)

    override fun render(data: CardData) {
        super.render(data)
        // The filled or outline bookmark icon follows data.isBookmark; nothing is drawn when
        // bookmarkView is null.
        if (data.isBookmark) {
            bookmarkView?.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView?.renderImage(R.drawable.gambit_ic_bookmark_border)
        }
        textViewHeadline?.text = data.title

        context?.let { context ->
            GridLineProvider.provideGridLines(
                context,
                data.page,
                data.position,
                guideLineStart,
                guideLineEnd,
                lineDividerTop,
                lineDividerEnd
            )

            guideLineTop?.let { guideLineTop ->
                GridLineProvider.provideTopPadding(
                    context,
                    data.page,
                    data.position.rowPosition,
                    guideLineTop
                )
            }
        }
    }
}
