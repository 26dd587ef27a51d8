/*
 * A news-style card that shows category, title, description, date, reading time and bookmark state
 * from a CardData. The constructor inflates the layout, then, only when XML attributes are
 * present, reads seven colours and applies them to the child views. render fills those views and
 * shows or hides the reading-time parts, while the overridden view properties give the base card
 * access to the category, date, premium, bookmark, share and arrow views.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.GambitCardPlainBinding
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class PlainCardView : BaseCardView {

    private val plainCardBinding: GambitCardPlainBinding

    /**
     * Only views created in code get the default layout params and background; inflation and
     * tinting have already run in the three-argument constructor by this point.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        plainCardBinding = GambitCardPlainBinding.inflate(LayoutInflater.from(context), this)

        // Cards built in code have no attribute set, so no tint is applied and the layout keeps
        // its own colours.
        attributeSet?.let { attributes ->
            val typedArray =
                context.theme.obtainStyledAttributes(attributes, R.styleable.PlainCardView, 0, 0)
            try {
                // Every colour read here falls back to white when the attribute is not set in XML,
                // so an XML card that sets only some colours gets white for the rest.
                val titleColor = typedArray.getColor(R.styleable.PlainCardView_color_text_title, Color.WHITE)
                val categoryColor =
                    typedArray.getColor(R.styleable.PlainCardView_color_text_category, Color.WHITE)
                val descriptionColor =
                    typedArray.getColor(R.styleable.PlainCardView_color_text_description, Color.WHITE)
                val dateColor = typedArray.getColor(R.styleable.PlainCardView_color_text_date, Color.WHITE)
                val categoryBackgroundColor =
                    typedArray.getColor(R.styleable.PlainCardView_color_background_category, Color.WHITE)
                val bookmarkColor = typedArray.getColor(R.styleable.PlainCardView_color_image_bookmark, Color.WHITE)
                val shareColor = typedArray.getColor(R.styleable.PlainCardView_color_image_share, Color.WHITE)
                categoryView.tintText(categoryColor)
                categoryView.tintBackground(categoryBackgroundColor)
                getTitleView().tintText(titleColor)
                getDescriptionView().tintText(descriptionColor)
                dateView.tintText(dateColor)
                bookmarkView.tintImage(bookmarkColor)
                shareView.tintImage(shareColor)
            } finally {
                // Done in finally so the TypedArray is recycled even if one of the tint calls
                // throws.
                typedArray.recycle()
            }
        }
    }

    override val categoryView: GambitTextView get() {
        return plainCardBinding.txtCategory
    }

    override val dateView: GambitTextView get() {
        return plainCardBinding.txtDate
    }

    /**
     * Looked up by id inside the included premium label each time the property is read, not
     * stored.
     */
    override val premiumView: GambitTextView get() {
        return plainCardBinding.premiumLabel.root.findViewById(R.id.premiumTxt)
    }

    fun getDescriptionView(): GambitTextView {
        return plainCardBinding.txtDescription
    }

    fun getTimeSeparator(): GambitTextView {
        return plainCardBinding.txtTimeSeparator
    }

    fun getMinReadView(): GambitTextView {
        return plainCardBinding.txtReadTime
    }

    fun getTitleView(): GambitTextView {
        return plainCardBinding.txtTitle
    }

    override val bookmarkView: GambitImageButton get() {
        return plainCardBinding.btnBookmark
    }

    override val shareView: GambitImageButton get() {
        return plainCardBinding.btnShare
    }

    override val rightArrow: GambitImageView get() {
        return plainCardBinding.imgRight
    }

    override fun render(data: CardData) {
        // The base render runs first, so anything it sets on the shared views can be overwritten
        // by the lines below.
        super.render(data)
        categoryView.text = data.category
        getTitleView().text = data.title
        getDescriptionView().text = data.description
        dateView.text = data.updateDate
        // An empty readTime hides both the reading time and its separator, so no stray separator
        // is left after the date.
        if (data.readTime.isEmpty()) {
            getMinReadView().visibility = GONE
            getTimeSeparator().visibility = GONE
        } else {
            getTimeSeparator().visibility = VISIBLE
            getMinReadView().visibility = VISIBLE
            // The minReadFormat string resource supplies the wording, with readTime inserted by
            // String.format.
            getMinReadView().text = String.format(getMinReadView().context.getString(R.string.minReadFormat), data.readTime)
        }
        // The filled icon marks a bookmarked card and the outline icon an unbookmarked one; one of
        // the two is set on every render so a reused view never keeps the old state.
        if (data.isBookmark)
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        else
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
    }
}
