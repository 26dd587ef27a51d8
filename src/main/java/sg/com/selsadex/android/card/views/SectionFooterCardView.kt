/*
 * Footer card that inflates the layout named by layoutId and shows the CardData subHeadline in
 * titleView. A subclass may override layoutId, but its layout still needs a txtTitle view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class SectionFooterCardView : BaseCardView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // layoutId is open and read during construction, so a subclass override runs before that
        // subclass's own fields are initialised and must not depend on them.
        inflate(context, layoutId, this)

        // The title colour comes from the SectionTitleCardView styleable and defaults to white.
        // Views built from code pass null attrs and get no tint.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SectionTitleCardView, 0, 0
            )
            try {
                val fontColorTitle = a.getColor(
                    R.styleable.SectionTitleCardView_color_text_title,
                    Color.WHITE
                )
                titleView.tintText(fontColorTitle)
            } finally {
                // Recycling in finally releases the TypedArray even when tinting throws.
                a.recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    override fun render(data: CardData) {
        super.render(data)
        titleView.text = data.subHeadline
    }

    val titleView: GambitTextView
        get() = findViewById(R.id.txtTitle)

    open val layoutId: Int
        get() = R.layout.gambit_card_section_footer
}
