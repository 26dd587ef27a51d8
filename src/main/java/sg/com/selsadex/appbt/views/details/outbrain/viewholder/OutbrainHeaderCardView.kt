/*
 * Section header card that inflates the header layout and tints its title from an XML color
 * attribute when one is given. Its render shows the CardData title after the base render has run.
 * OutbrainHeaderViewHolder sets the title text directly instead of calling render.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import kotlinx.android.synthetic.main.outbrain_header.view.*
import sg.com.selsadex.android.card.views.BaseCardView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.platformdata.models.cards.CardData

class OutbrainHeaderCardView(
    context: Context,
    attrs: AttributeSet?,
    @StyleRes defStyleRes: Int
) : BaseCardView(context, attrs, defStyleRes) {

    /**
     * The default layout params and background are applied only when the card is built in code.
     * Init has already inflated the layout by this point.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        View.inflate(context, R.layout.outbrain_header, this)
        attrs?.let {
            val styledAttribute = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SectionTitleCardView,
                0,
                0
            )
            try {
                val titleColor =
                    styledAttribute.getColor(0, -1)
                titleView.tintText(titleColor)
            } finally {
                // Recycled in finally so the typed array is released even if tinting fails.
                styledAttribute.recycle()
            }
        }
    }

    override fun render(data: CardData) {
        super.render(data)
        titleView.text = data.title
    }

    val titleView: GambitTextView
        get() = txtTitle
}
