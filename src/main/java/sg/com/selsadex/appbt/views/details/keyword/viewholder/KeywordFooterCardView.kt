/*
 * Card view for the keyword list footer; it inflates keyword_footer into itself and exposes its
 * title text view.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.views.BaseCardView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R

class KeywordFooterCardView: BaseCardView {

    /**
     * Only this code-side constructor applies the default layout params and background; the XML
     * path through the two-argument constructor does not.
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
        inflate(this.context, R.layout.keyword_footer, this)
    }

    val titleView: GambitTextView
        get() = this.findViewById(R.id.txtTitle)

}
