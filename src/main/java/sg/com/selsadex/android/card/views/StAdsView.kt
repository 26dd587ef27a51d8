/*
 * Card holding an ad slot layout, inflated through the open initialize so a subclass can inflate a
 * different layout.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.R

open class StAdsView : BaseCardView {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    /**
     * Called from the constructor before any subclass property initialisers run, so overrides must
     * not rely on subclass fields.
     */
    open fun initialize() {
        inflate(context, R.layout.gambit_item_ads_st, this)
    }


}
