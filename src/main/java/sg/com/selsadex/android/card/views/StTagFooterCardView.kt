/*
 * Shows a footer card whose only content is a title. Subclasses can swap the inflated layout by
 * overriding layoutId, as long as it still contains txtTitle. An XML color_text_title attribute
 * tints that title once, at construction.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class StTagFooterCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    init {
        View.inflate(context, layoutId, this)
        // Only XML-inflated instances reach this branch. Without the attribute, getColor returns
        // -1, which as an ARGB int is opaque white, and that tint is still applied.
        if (attrs != null) {
           val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SectionTitleCardView, 0, 0)
           try {
                val textColor = typeArray.getColor(R.styleable.SectionTitleCardView_color_text_title, -1)
                titleView.tintText(textColor)
           } finally {
                // Recycling in finally releases the TypedArray even if tinting throws.
                typeArray.recycle()
           }
        }
    }

    override fun render(data: CardData) {
        super.render(data)
        titleView.text = data.title
    }

    val titleView: GambitTextView
        get() = findViewById(R.id.txtTitle)

    open val layoutId: Int
        get() = R.layout.gambit_card_section_footer
}
