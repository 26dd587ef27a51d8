/*
 * Card view for one recommendation. It inflates the item layout and, when built from XML, applies
 * title and date colors and an image from the styled attributes. Render then fills in the title, a
 * source or date line, the ad-choices icon and an optional image. The accessors look up the
 * layout's child views on each read, so they work only after the inflate in init. Render sets
 * every visibility it touches, so a recycled card shows only the current item's state.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import kotlinx.android.synthetic.main.outbrain_item.view.*
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommended

class OutbrainCardView(
    context: Context,
    attrs: AttributeSet?,
    @StyleRes defStyleRes: Int
) : OutbrainCardBaseView(context, attrs, defStyleRes) {

    /**
     * Only the path that builds the card in code applies the default layout params and background.
     * XML inflation goes through the two-argument constructor and keeps what the layout sets. The
     * init block has already run here, so the children exist.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        View.inflate(context, R.layout.outbrain_item, this)
        // Attributes are read only when inflating from XML. Each read returns -1 for an attribute
        // that is not set, and the typed array is recycled even if tinting throws.
        attrs?.let {
            val styledAttribute = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PlainImageCardView,
                0,
                0
            )
            try {
                val titleColor =
                    styledAttribute.getColor(7, -1)
                val dateOrSourceColor = styledAttribute.getColor(
                    5,
                    -1
                )
                val image = styledAttribute.getDrawable(8)
                titleView.tintText(titleColor)
                dateOrSourceView.tintText(dateOrSourceColor)
                imageView.render(image)
            } finally {
                styledAttribute.recycle()
            }
        }
    }

    override fun render(data: OutbrainRecommended) {
        titleView.text = data.title
        // Paid items show their source and non-paid items show their date. The icon starts
        // hidden, so a recycled card does not keep a previous item's icon.
        adChoicesImg.visibility = View.GONE
        when {
            data.isPaid -> {
                dateOrSourceView.text = data.source
                with(adChoicesImg) {
                    // With no underlying recommendation, the icon stays hidden from the reset
                    // above.
                    data.outBrainRecommended?.let {
                        if (it.shouldDisplayDisclosureIcon()) {
                            visibility = View.VISIBLE
                            render(data.disClosureIconUrl)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                dateOrSourceView.text = data.date
                adChoicesImg.visibility = View.GONE
            }
        }
        // Only ITEM_IMAGE loads an image, and every other type hides the view, so a recycled card
        // drops an earlier image.
        when (data.type) {
            OBCardType.ITEM_IMAGE -> {
                imageView.visibility = View.VISIBLE
                imageView.render(data.imageUrl)
            }
            OBCardType.ITEM -> imageView.visibility = View.GONE
            else -> imageView.visibility = View.GONE
        }
    }

    val imageView: GambitImageView
        get() = imgView

    val lineEnd: View
        get() = findViewById(R.id.lineEnd)

    val titleView: GambitTextView
        get() = txtTitle

    val dateOrSourceView: GambitTextView
        get() = txtDateOrSource

    val adChoicesImg: GambitImageView
        get() = outBrainAdChoicesImg
}
