/*
 * Renders a section title card from its own layout and, after the base rendering, shows or hides a
 * line-break view according to the card's style data.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData

class BTSectionTitleCardView : SectionTitleCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    // For inflating the layout of card
    override fun inflateLayout() {
        val view = inflate(context, R.layout.gambit_card_section_title_bt, this)
        this.view = view
    }

    /**
     * Looked up on every access, so it resolves inside the layout that inflateLayout attached.
     */
    private val viewLineBreak: View
        get() = findViewById(R.id.viewLineBreak)

    override fun render(data: CardData) {
        super.render(data)

        // GONE rather than INVISIBLE, so a hidden line break takes no space.
        viewLineBreak.visibility = if (data.styleData.localHasLineBreak) View.VISIBLE else View.GONE
    }
}
