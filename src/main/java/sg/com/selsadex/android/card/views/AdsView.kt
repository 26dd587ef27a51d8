/*
 * Card view that shows an ad: every constructor path ends in the three-argument one, which
 * inflates gambit_item_ads into this view, and only the code-only constructor then applies the
 * default layout params and background.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import sg.com.selsadex.android.card.R

class AdsView : BaseCardView {

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        View.inflate(context, R.layout.gambit_item_ads, this)
    }
}
