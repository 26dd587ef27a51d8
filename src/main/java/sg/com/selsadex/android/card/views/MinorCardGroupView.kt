/*
 * Builds a card group that inflates a layout holding two minor cards and exposes both of them by
 * id, so callers fill each card through the two getters.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.R

class MinorCardGroupView : BaseCardView {
    /**
     * The delegated constructors have already inflated the layout, so the defaults land on a
     * populated view; the XML paths with attributes skip them.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attrs, defStyleAttrs) {
        inflate(
            context,
            R.layout.gambit_card_minor_group,
            this
        )
    }

    /**
     * Every read repeats the lookup; nothing is cached.
     */
    val cardContainerMinor1: MinorCardView
        get() = findViewById<MinorCardView>(R.id.layoutContainer_minor_card1)

    val cardContainerMinor2: MinorCardView
        get() = findViewById<MinorCardView>(R.id.layoutContainer_minor_card2)
}
