/*
 * Card view for the keyword list header; it inflates keyword_header into itself and shows the
 * CardData title.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.views.BaseCardView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.platformdata.models.cards.CardData

class KeywordHeaderCardView: BaseCardView {
    /**
     * Default layout params and background are applied only when the view is built from code, not
     * through the XML constructors.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(this.context, R.layout.keyword_header, this)
    }

    override fun render(data: CardData) {
        // Base rendering runs first, then the title is set from the card data.
        super.render(data)

        titleView.text = data.title
    }
    val titleView: GambitTextView
        get() = this.findViewById(R.id.txtTitle)
}
