/*
 * View that inflates the end-of-articles layout into itself and otherwise relies on BaseCardView's
 * render and default behaviour.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.CardResources

internal class EndOfFeedCardView(
    context: Context, attrs: AttributeSet?, style: Int
) : BaseCardView(context, attrs, style) {

    /**
     * This initializer runs before any secondary constructor body, so the layout already exists
     * when defaults are applied.
     */
    init {
        View.inflate(getContext(), CardResources.layout.gambit_card_end_of_articles, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only code-only construction applies the default params and background. The attrs
     * constructors leave both to the inflating layout.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

}
