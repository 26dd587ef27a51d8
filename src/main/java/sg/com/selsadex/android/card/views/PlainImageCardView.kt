/*
 * Shows an article card with an image, category, title, description, date, optional read time,
 * premium and video markers, and bookmark and share buttons. Construction inflates the layout
 * named by layout. When XML attributes are present, it also tints the text and icons and sets a
 * starting image from them. render then fills the same views from CardData after the base card's
 * own rendering. Subclasses can swap the layout or any child view getter, since all of them are
 * open and looked up by id on each access.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class PlainImageCardView(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : BaseCardView(context, attrs, defStyleAttrs) {

    /**
     * The init block, including inflation, runs before this body, so the defaults apply to the
     * filled view; the two- and three-argument paths used by XML skip them.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Read during init to choose what to inflate, so an override changes the layout for every
     * constructor.
     */
    open val layout: Int
        get() = R.layout.gambit_card_plain_image

    init {
        inflate(context,layout,this)

        // Without attributes, as when built from code, the colors and image defined in the layout
        // itself stay unchanged.
        attrs?.let {
            val typed = context.theme.obtainStyledAttributes(it, R.styleable.PlainImageCardView, 0, 0)

            try {
                //Colors
                val textTitleColor = typed.getColor(R.styleable.PlainImageCardView_color_text_title, Color.WHITE)
                // Each missing attribute falls back to white, so a card styled in XML with only a
                // title color still gets a white category, description, date and icons.
                val textCategoryColor = typed.getColor(R.styleable.PlainImageCardView_color_text_category, Color.WHITE)
                val textDescriptionColor = typed.getColor(R.styleable.PlainImageCardView_color_text_description, Color.WHITE)
                val textDateColor = typed.getColor(R.styleable.PlainImageCardView_color_text_date, Color.WHITE)
                val categoryColor = typed.getColor(R.styleable.PlainImageCardView_color_background_category, Color.WHITE)
                val bookmarkTint = typed.getColor(R.styleable.PlainImageCardView_color_image_bookmark, Color.WHITE)
                val shareTint = typed.getColor(R.styleable.PlainImageCardView_color_image_share, Color.WHITE)
                // Null when the attribute is absent; it is passed to render as is.
                val imageSource = typed.getDrawable(R.styleable.PlainImageCardView_image_srcCompat)

                categoryView.tintText(textCategoryColor)
                categoryView.tintBackground(categoryColor)
                titleView.tintText(textTitleColor)
                descriptionView.tintText(textDescriptionColor)
                dateView.tintText(textDateColor)
                bookmarkView.tintImage(bookmarkTint)
                shareView.tintImage(shareTint)
                imageView.render(imageSource)
            } finally {
                // Recycling in finally releases the typed array even if a tint or render call
                // throws.
                typed.recycle()
            }
        }
    }

    override val categoryView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtCategory)

    open val titleView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtTitle)

    open val descriptionView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtDescription)

    override val dateView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtDate)

    override val bookmarkView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.btnBookmark)

    override val shareView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.btnShare)

    override val rightArrow: GambitImageView
        get() = findViewById<GambitImageView>(R.id.imgRight)

    open val premiumLabelView: View
        get() = findViewById<View>(R.id.premiumLabel)

    open val timeSeparator: GambitTextView?
        get() = findViewById<GambitTextView>(R.id.txtTimeSeparator)

    open val minReadView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtReadTime)

    open val imageView: GambitImageView
        get() = findViewById<GambitImageView>(R.id.imgView)

    open val videoImg: GambitImageView
        get() = findViewById<GambitImageView>(R.id.imgVideo)

    open val adChoicesImg: GambitImageView
        get() = findViewById<GambitImageView>(R.id.outBrainAdChoicesImg)

    /**
     * Uses only the first image entry; an empty list and an empty url both give "", which render
     * treats as having no image.
     */
    open fun getImageUrl(data: CardData): String {
        val imageUrlData = data.imageUrls.firstOrNull()
        return if(imageUrlData != null && imageUrlData.url.isNotEmpty()) {
            imageUrlData.url
        } else {
            ""
        }
    }

    override fun render(data: CardData) {
        super.render(data)
        categoryView.text = data.category
        titleView.text = data.title
        descriptionView.text = data.description
        dateView.text = data.updateDate

        // An empty read time hides both the label and its separator; timeSeparator is nullable, so
        // the safe calls skip it when the layout lacks that id.
        if(data.readTime.isEmpty()){
            minReadView.visibility = View.GONE
            timeSeparator?.visibility = View.GONE
        } else {
            timeSeparator?.visibility = View.VISIBLE
            minReadView.visibility = View.VISIBLE
            // The readTime string is substituted into the format pattern taken from string
            // resources.
            minReadView.text = String.format(minReadView.context.getString(R.string.minReadFormat), data.readTime)
        }

        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }

        if(data.isPremium) {
            premiumLabelView.visibility = View.VISIBLE
        } else {
            premiumLabelView.visibility = View.GONE
        }

        // An exact, case-sensitive match, so "video" or "VIDEO" hides the icon.
        if(data.mediaType == "Video") {
            videoImg.visibility = View.VISIBLE
        } else {
            videoImg.visibility = View.GONE
        }

        // With an empty URL the image view is not touched, so it keeps whatever it held before,
        // such as the image from XML attributes or a previous render.
        getImageUrl(data).takeIf{ it.isNotEmpty()}?.let {
            imageView.render(it)
        }
    }
}
