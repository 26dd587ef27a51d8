/*
 * Builds a card from a horizontal-image layout, styles it once from XML attributes and fills it
 * from CardData in render, following the same construction path as the full-image card. The
 * one-argument constructor chains into the three-argument one, which inflates the layout before
 * reading attributes; only after that are the default layout param and background applied. render
 * sets the category, date, title, read time, premium label and first image. It has no description,
 * bookmark, share, video or background handling, and child views are resolved through findViewById
 * on each access.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
open class HorizontalImageCardView : BaseCardView {
    /**
     * Delegation inflates the layout first with null attrs, so styling is skipped and only the
     * defaults are added afterwards.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttributes: Int,
    ) : super(
        context,
        attrs,
        defStyleAttributes
    ) {
        inflate(context, R.layout.gambit_card_horizontal_image, this)

        // Four colors and one drawable are read, and each color defaults to Color.WHITE when
        // unset.
        if (attrs != null) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.HorizontalImageCardView,
                0,
                0
            )

            try {
                val titleTextColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_title,
                    Color.WHITE
                )
                val categoryTextColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_category,
                    Color.WHITE
                )
                val dateTextColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_date,
                    Color.WHITE
                )
                val categoryTextBackground = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_background_category,
                    Color.WHITE
                )
                // This is null when image_srcCompat is absent. It goes to imageView.render without
                // the noCorner call the full-image card makes.
                val srcImage =
                    typedArray.getDrawable(R.styleable.HorizontalImageCardView_image_srcCompat)

                categoryView.tintText(categoryTextColor)
                categoryView.tintBackground(categoryTextBackground)
                titleView.tintText(titleTextColor)
                dateView.tintText(dateTextColor)
                imageView.render(srcImage)
            } finally {
                // Because this is in finally, the TypedArray is recycled even when a tint call
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun render(data: CardData) {
        super.render(data)

        categoryView.text = data.category
        dateView.text = data.updateDate
        titleView.text = data.title

        // An empty readTime hides the read-time text and its separator together. Otherwise both
        // become visible, and the text comes from the minReadFormat resource.
        if (data.readTime.isEmpty()) {
            minReadView.setVisibility(View.GONE)
            timeSeparator.visibility = View.GONE
        } else {
            timeSeparator.visibility = View.VISIBLE
            minReadView.visibility = View.VISIBLE
            minReadView.text = String.format(
                minReadView.context.getString(R.string.minReadFormat),
                data.readTime
            )
        }

        if (data.isPremium) {
            premiumLabelView.visibility = View.VISIBLE
        } else {
            premiumLabelView.visibility = View.GONE
        }

        // Only a non-empty first url replaces the image; otherwise the drawable from attributes or
        // a previous render stays.
        data.imageUrls.firstOrNull()?.let { image ->
            if (image.url.isNotEmpty()) {
                imageView.render(image.url)
            }
        }
    }

    /**
     * This is resolved by id on every access and is valid only once the constructor has inflated
     * the layout.
     */
    override val categoryView: GambitTextView
        get() = findViewById(R.id.txtCategory)

    override val dateView: GambitTextView
        get() = findViewById(R.id.txtDate)

    val premiumLabelView: View
        get() = findViewById(R.id.premiumLabel)

    val minReadView: GambitTextView
        get() = findViewById(R.id.txtReadTime)

    val titleView: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val imageView: GambitImageView
        get() = findViewById(R.id.imgView)

    val timeSeparator: GambitTextView
        get() = findViewById(R.id.txtTimeSeparator)

    override val rightArrow: GambitImageView
        get() = findViewById(R.id.imgRight)
}
