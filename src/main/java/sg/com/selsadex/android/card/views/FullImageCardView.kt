/*
 * Builds a card from a full-image layout, styles it once from XML attributes, then fills it from
 * CardData on each render call. Construction always passes through the three-argument constructor,
 * which inflates the layout before any child view is touched. The one-argument constructor then
 * adds a default layout param and background, which the XML path skips. Each child view property
 * calls findViewById on every access, so nothing is cached and views resolve only after inflation.
 * render lets the base class run first, then overwrites text, visibility, icons and the image.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
open class FullImageCardView : BaseCardView {
    /**
     * Delegation inflates and reads attributes first, with attrs null, so no styling happens; the
     * defaults are then applied to the already inflated view.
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
        // Inflation must come before the attribute block, because every tint call below finds its
        // target through findViewById.
        inflate(context, R.layout.gambit_card_full_image, this)

        // Without attributes the whole tint step is skipped and the children stay as inflated.
        if (attrs != null) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FullImageCardView,
                0,
                0
            )

            try {
                // Each color falls back to Color.WHITE when its attribute is absent, so a partly
                // styled card gets white in every unset slot.
                val titleTextColor = typedArray.getColor(
                    R.styleable.FullImageCardView_color_text_title,
                    Color.WHITE
                )
                val categoryTextColor = typedArray.getColor(
                    R.styleable.FullImageCardView_color_text_category,
                    Color.WHITE
                )
                val descriptionTextColor = typedArray.getColor(
                    R.styleable.FullImageCardView_color_text_description,
                    Color.WHITE
                )
                val dateTextColor = typedArray.getColor(
                    R.styleable.FullImageCardView_color_text_date,
                    Color.WHITE
                )

                val categoryTextBackground = typedArray.getColor(
                    R.styleable.FullImageCardView_color_background_category,
                    Color.WHITE
                )
                val bookmarkTint = typedArray.getColor(
                    R.styleable.FullImageCardView_color_image_bookmark,
                    Color.WHITE
                )
                val shareTint = typedArray.getColor(
                    R.styleable.FullImageCardView_color_image_share,
                    Color.WHITE
                )

                // This is null when the attribute is not set, and it is passed to render as is.
                val srcImage = typedArray.getDrawable(R.styleable.FullImageCardView_image_srcCompat)

                categoryView.tintText(categoryTextColor)
                categoryView.tintBackground(categoryTextBackground)
                titleView.tintText(titleTextColor)
                descriptionView.tintText(descriptionTextColor)
                dateView.tintText(dateTextColor)
                bookmarkView.tintImage(bookmarkTint)
                shareView.tintImage(shareTint)
                imageView.noCorner().render(srcImage)
                backgroundView.noCorner().render(R.drawable.gambit_bg_full_image)
            } finally {
                // Because this is in finally, the TypedArray is recycled even if a tint call
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * super.render runs first, so any field it also writes is overwritten by the values set here.
     */
    override fun render(data: CardData) {
        super.render(data)

        categoryView.text = data.category
        titleView.text = data.title
        dateView.text = data.updateDate
        descriptionView.text = data.description

        // An empty readTime hides both the read-time text and its separator together. Otherwise
        // both are shown, and readTime is inserted into the minReadFormat string resource.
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

        // Both branches set an icon, filled when bookmarked and outline otherwise, so a
        // re-rendered view never keeps the previous state.
        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }

        if (data.isPremium) {
            premiumLabelView.visibility = View.VISIBLE
        } else {
            premiumLabelView.visibility = View.GONE
        }
        // The match is exact and case-sensitive, so "video" or "VIDEO" leaves the video overlay
        // hidden.
        if (data.mediaType == "Video") {
            this.videoImg.isVisible = true
        } else {
            this.videoImg.isVisible = false
        }
        // Only the first image is used. With no images or an empty first url, the image and
        // background keep whatever the constructor or an earlier render set.
        data.imageUrls.firstOrNull()?.let { image ->
            if (image.url.isNotEmpty()) {
                imageView.render(image.url)
                backgroundView.render(R.drawable.gambit_bg_full_image)
            }
        }
    }

    /**
     * Like every child view below, this is looked up by id on each access rather than stored.
     */
    val backgroundView: GambitImageView
        get() = findViewById(R.id.imgBackground)

    override val categoryView: GambitTextView
        get() = findViewById(R.id.txtCategory)

    val premiumLabelView: View
        get() = findViewById(R.id.premiumLabel)

    val premiumTxt: GambitTextView
        get() = findViewById(R.id.premiumTxt)

    val minReadView: GambitTextView
        get() = findViewById(R.id.txtReadTime)

    val titleView: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val imageView: GambitImageView
        get() = findViewById(R.id.imgView)

    val descriptionView: GambitTextView
        get() = findViewById(R.id.txtDescription)

    val timeSeparator: GambitTextView
        get() = findViewById(R.id.txtTimeSeparator)

    override val dateView: GambitTextView
        get() = findViewById(R.id.txtDate)

    override val rightArrow: GambitImageView
        get() = findViewById(R.id.imgRight)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.btnShare)

    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.btnBookmark)

    val videoImg: GambitImageView
        get() = findViewById(R.id.imgVideo)
}
