/*
 * Shows a section heading whose arrow appears only when the section has a category listing. The
 * layout is inflated in the constructor through the overridable inflateLayout. The title and arrow
 * are then looked up by id inside the stored view on each access. An optional XML attribute tints
 * the title.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class SectionTitleCardView : BaseCardView {

    /**
     * Set by inflateLayout; View.inflate with a non-null root returns that root, so with the
     * default layout this holds this view itself. It stays null until inflateLayout runs, and the
     * getters below return null until then.
     */
    var view: View? = null

    val titleView: GambitTextView? get() = view?.findViewById(CardResources.id.txtTitle)

    private val arrowView: GambitImageView? get() = view?.findViewById(CardResources.id.arrowRight)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Must run before the attributes are read, since tintText needs titleView, which in turn
        // needs view.
        inflateLayout()

        attrs?.let {
            val typedArray = this.context.theme.obtainStyledAttributes(
                it,
                R.styleable.SectionTitleCardView,
                0,
                0
            )

            try {
                // When the attribute is absent this defaults to -0x1, which is 0xFFFFFFFF, opaque
                // white.
                val colorTextTitle = typedArray.getColor(
                    R.styleable.SectionTitleCardView_color_text_title, -0x1
                )

                titleView?.tintText(colorTextTitle)
            } finally {
                // Recycled in finally, so the TypedArray is released even if tinting throws.
                typedArray.recycle()
            }
        }
    }

    open fun inflateLayout() {
        view = View.inflate(context, CardResources.layout.gambit_card_section_title, this)
    }

    override fun render(data: CardData) {
        super.render(data)

        titleView?.text = data.title

        if (data.hasCategoryListing) {
            arrowView?.visibility = View.VISIBLE
        } else {
            arrowView?.visibility = View.GONE
        }
    }
}
