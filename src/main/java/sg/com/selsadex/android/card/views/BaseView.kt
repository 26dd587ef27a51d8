/*
 * Root of the card views as a ConstraintLayout, with overridable defaults: a card background
 * drawable and layout params that fill the parent's width and wrap the content's height.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sg.com.selsadex.android.card.CardResources

abstract class BaseView(
    context: Context, attrs: AttributeSet?, style: Int
) : ConstraintLayout(context, attrs, style) {

    open fun applyDefaultBackground() = setBackgroundResource(CardResources.drawable.bg_card_default)

    /**
     * Replaces any layout params already set on the view.
     */
    open fun applyDefaultLayoutParam() {
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
