/*
 * Renders a section header card made of the title text, an optional coloured accent strip and
 * start/end guidelines that inset the content by the same amount on both sides. The layout is
 * inflated in init, so every lookup below finds its view, and the getters call findViewById on
 * each access instead of caching. Only code-created instances also get the default layout params
 * and background. Colours from the feed tint the title view, not the card itself.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class StSectionTitleCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    init {
        View.inflate(context, R.layout.gambit_card_section_title_st, this)
    }

    override fun applyDefaultBackground() {
        super.applyDefaultBackground()
        // Sets the title's background tint to fully transparent. This runs from the one-argument
        // constructor after init has inflated the layout, so txtTitle exists.
        ViewCompat.setBackgroundTintList(findViewById<GambitTextView>(R.id.txtTitle), ColorStateList.valueOf(Color.parseColor("#00FFFFFF")))
    }

    override fun render(data: CardData) {
        super.render(data)
        findViewById<GambitTextView>(R.id.txtTitle).text = data.title

        // The accent is shown only for a non-empty string that passes Utils.isValidColor. The
        // check comes before Color.parseColor, which throws on strings it cannot parse.
        if (data.titleSashColor.isNotEmpty() && Utils.isValidColor(data.titleSashColor)) {
            findViewById<View>(R.id.viewAccent).setBackgroundColor(Color.parseColor(data.titleSashColor))
            findViewById<View>(R.id.viewAccent).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.viewAccent).visibility = View.GONE
        }

        // Example: a title other than editors_pick_text at pos 3 or higher gets the card-size
        // margin. Pos 2, or the editor's-pick title at any pos, gets the section-title margin.
        val margin = if (data.title != context.getString(R.string.editors_pick_text) &&
                         data.position.pos >= 3)
                            context.resources.getDimension(R.dimen.gambit_cardsize_margin_update).toInt()
                         else context.resources.getDimension(R.dimen.gambit_section_title_margin_start_end_updated).toInt()

        // The same value goes to both guidelines, so the inset is symmetric.
        guideLineStart.setGuidelineBegin(margin)
        guideLineEnd.setGuidelineEnd(margin)
    }

    val guideLineStart: Guideline
        get() = findViewById(R.id.guidelineStart)

    val guideLineEnd: Guideline
        get() = findViewById(R.id.guidelineEnd)

    override fun setBackgroundColorFromFeed(color: Int) {
        ViewCompat.setBackgroundTintList(findViewById<GambitTextView>(R.id.txtTitle), ColorStateList.valueOf(color))
    }
}
