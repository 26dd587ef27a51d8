/*
 * Hosts three MiniCardView children inflated from gambit_card_mini_group and exposes them by id;
 * it overrides no render, so nothing in this class fills the mini cards.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R

class MiniCardGroupView : BaseCardView {

    val cardContainerMini1: MiniCardView get() = findViewById<MiniCardView>(R.id.layoutContainer_mini_card1)

    val cardContainerMini2: MiniCardView get() = findViewById<MiniCardView>(R.id.layoutContainer_mini_card2)

    val cardContainerMini3: MiniCardView get() = findViewById<MiniCardView>(R.id.layoutContainer_mini_card3)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.gambit_card_mini_group, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context
    ) : this(context, null){
        // Only the Context-only constructor adds the default layout params and background.
        super.applyDefaultLayoutParam()
        super.applyDefaultBackground()
    }
}
