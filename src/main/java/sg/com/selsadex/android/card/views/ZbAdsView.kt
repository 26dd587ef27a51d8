/*
 * An ad card whose content is the fixed layout gambit_item_ads_zb, inflated into this view by the
 * three-argument constructor so that every constructor path gets it.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.CardResources

class ZbAdsView : BaseCardView {

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, CardResources.layout.gambit_item_ads_zb, this)
    }
}
