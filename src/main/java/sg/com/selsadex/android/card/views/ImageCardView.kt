/*
 * Renders a CardData item as a card with category, title, date, optional read time, bookmark and
 * share buttons, premium label, video marker and image. The layout from getLayout() is inflated in
 * the init block, which runs before any secondary constructor body, so the XML-attribute
 * constructor can already find and tint the child views. Every view property looks its view up
 * with findViewById on each access. render fills the views from the data, and setClickListener
 * wires the buttons, the category and the card itself to one ViewListener.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import listeners.BookmarkClickListener
import listeners.CardClickListener
import listeners.CategoryClickListener
import listeners.ShareClickListener
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class ImageCardView : BaseCardView {


    var view : View? = null

    init {
        view = View.inflate(context, this.getLayout(), this)
    }

    /**
     * Subclasses override this to inflate another layout; it is called from the init block, so an
     * override cannot rely on the subclass's own properties being set yet.
     */
    open fun getLayout(): Int {
        return R.layout.gambit_card_image
    }

    override val rightArrow : GambitImageView? get() =  findViewById(R.id.imgRight)

    val imageView: GambitImageView
        get() = findViewById(R.id.imgView)

    override val categoryView: GambitTextView
        get() = findViewById(R.id.txtCategory)

    override val dateView: GambitTextView
        get() = findViewById(R.id.txtDate)

    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.btnBookmark)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.btnShare)

    val videoImg: GambitImageView?
        get() = findViewById(R.id.imgVideo)

    val titleView: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val premiumLabelView: View
        get() = findViewById(R.id.premiumLabel)

    val timeSeparator: GambitTextView
        get() = findViewById(R.id.txtTimeSeparator)

    val minReadView: GambitTextView
        get() = findViewById(R.id.txtReadTime)

    val descriptionView: GambitTextView
        get() = findViewById(R.id.txtDescription)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Tinting comes only from XML attributes: with null attrs (the Context-only path) nothing
        // is tinted, and any colour attribute left unset falls back to white.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageCardView, 0, 0)
            try {
                val colorTitle = typedArray.getColor(R.styleable.ImageCardView_color_text_title, Color.WHITE)
                val colorCategory = typedArray.getColor(R.styleable.ImageCardView_color_text_category, Color.WHITE)
                val colorDescription = typedArray.getColor(R.styleable.ImageCardView_color_text_description, Color.WHITE)
                val colorDate = typedArray.getColor(R.styleable.ImageCardView_color_text_date, Color.WHITE)
                val colorBackgroundCategory = typedArray.getColor(R.styleable.ImageCardView_color_background_category, Color.WHITE)
                val colorBookmark = typedArray.getColor(R.styleable.ImageCardView_color_image_bookmark, Color.WHITE)
                val colorShare = typedArray.getColor(R.styleable.ImageCardView_color_image_share, Color.WHITE)
                val image = typedArray.getDrawable(R.styleable.ImageCardView_image_srcCompat)
                categoryView.tintText(colorCategory)
                categoryView.tintBackground(colorBackgroundCategory)
                titleView.tintText(colorTitle)
                descriptionView.tintText(colorDescription)
                dateView.tintText(colorDate)
                bookmarkView.tintImage(colorBookmark)
                shareView.tintImage(colorShare)
                imageView.render(image)
            } finally {
                // Kept in finally so the TypedArray is recycled even if a tint or render call
                // throws.
                typedArray.recycle()
            }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context
    ) : this(context, null){
        // Only the Context-only path applies the default layout params and background, and it does
        // so after the three-argument constructor has run with null attrs.
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    /**
     * Only the first entry is consulted: an empty list, a null URL or an empty URL all give "",
     * e.g. entries ["", "b.jpg"] also give "".
     */
    open fun getImageUrl(data: CardData): String {
        val imageUrl = data.imageUrls.firstOrNull()
        if ( imageUrl?.url?.isNotEmpty()  == true) {
            return imageUrl.url
        }
        return ""
    }

    /**
     * Categories show in capitals, and the description stays hidden because render sets its text
     * but never its visibility.
     */
    override fun init() {
        categoryView.isAllCaps = true
        descriptionView.visibility = View.GONE
    }

    override fun render(data: CardData) {
        super.render(data)

        categoryView.text = data.category
        titleView.text = data.title
        descriptionView.text = data.description
        dateView.text = data.updateDate
        // Read time and separator toggle together and hide only when readTime is an empty string;
        // a null readTime takes the else branch and is passed to the format string.
        if(data.readTime?.isEmpty() == true){
            minReadView.visibility = View.GONE
            timeSeparator.visibility = View.GONE
        }else{
            timeSeparator.visibility = View.VISIBLE
            minReadView.visibility = View.VISIBLE
            minReadView.text = String.format(minReadView.context.getString(R.string.minReadFormat), data.readTime)
        }
        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }
        // Both branches set visibility so a card bound to a new item never keeps the previous
        // item's label or video marker.
        if (data.isPremium) {
            premiumLabelView.visibility = VISIBLE
        } else {
            premiumLabelView.visibility = GONE
        }

        if(data.mediaType == "Video") {
            videoImg?.visibility = VISIBLE
        } else {
            videoImg?.visibility = GONE
        }

        // An empty URL skips loading, so the image view keeps whatever it showed before.
        val url = getImageUrl(data)
        if (url.isNotEmpty()) {
            imageView.render(url)
        }
    }

    override fun setClickListener(
        viewListener: ViewListener,
        parentPosition: Int,
        layoutPosition: Int
    ) {
        // Every listener gets the same callback and both positions; since the buttons and category
        // handle their own taps, only taps elsewhere reach the card's CardClickListener.
        bookmarkView.setOnClickListener(BookmarkClickListener(viewListener, parentPosition, layoutPosition))
        shareView.setOnClickListener(ShareClickListener(viewListener,parentPosition, layoutPosition))
        categoryView.setOnClickListener(CategoryClickListener(viewListener, parentPosition, layoutPosition))
        this.setOnClickListener(CardClickListener(viewListener, parentPosition, layoutPosition))

    }

}
