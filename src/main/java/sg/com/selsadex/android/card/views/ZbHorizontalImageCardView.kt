/*
 * An open card with a thumbnail, showing category, published date, title and bookmark state, plus
 * an overlay icon picked from the item's type. The constructor inflates the layout and, only when
 * XML attributes exist, applies text colours and an image from the HorizontalImageCardView
 * styleable. render writes the CardData into the views, shows a bookmark toast once after a click,
 * and resets the four overlay buttons before showing at most one of them.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.GambitCardHorizontalImageZbBinding
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class ZbHorizontalImageCardView : BaseCardView {

    private val zbHorizontalImageBinding: GambitCardHorizontalImageZbBinding

    /**
     * Only cards created in code get the default layout params, after inflation in the
     * three-argument constructor.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        zbHorizontalImageBinding =
            GambitCardHorizontalImageZbBinding.inflate(LayoutInflater.from(context), this, true)
        attributeSet?.let { attributes ->
            val typedArray =
                context.theme.obtainStyledAttributes(attributes, R.styleable.HorizontalImageCardView, 0, 0)
            try {
                val titleColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_title, Color.WHITE
                )
                val categoryColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_category, Color.WHITE
                )
                val dateColor = typedArray.getColor(
                    R.styleable.HorizontalImageCardView_color_text_date, Color.WHITE
                )
                val categoryBackgroundColor =
                    typedArray.getColor(R.styleable.HorizontalImageCardView_color_background_category, Color.WHITE)
                // This is null when the image_srcCompat attribute is not set; the result is passed
                // to render unchanged.
                val imageResource =
                    typedArray.getDrawable(R.styleable.HorizontalImageCardView_image_srcCompat)

                categoryView.tintText(categoryColor)
                categoryView.tintBackground(categoryBackgroundColor)
                getTitleView().tintText(titleColor)
                dateView.tintText(dateColor)
                getImageView().render(imageResource)

            } finally {
                // Recycled in finally so the TypedArray is released even if a tint or render call
                // throws.
                typedArray.recycle()
            }
        }
    }

    override val categoryView: GambitTextView get() {
        return zbHorizontalImageBinding.txtSection
    }

    override val dateView: GambitTextView get() {
        return zbHorizontalImageBinding.txtDate
    }

    fun getTitleView(): GambitTextView {
        return zbHorizontalImageBinding.txtTitle
    }

    fun getPremiumLabelView(): View {
        return zbHorizontalImageBinding.txtPremium
    }

    override val bookmarkView: GambitImageButton get() {
        return zbHorizontalImageBinding.btnBookmark
    }

    override val shareView: GambitImageButton get() {
        return zbHorizontalImageBinding.btnShare
    }

    fun getImageView(): GambitImageView {
        return zbHorizontalImageBinding.imgView
    }

    fun getImageButtonPlay(): GambitImageButton {
        return zbHorizontalImageBinding.imageButtonPlay
    }

    fun getImageButtonPodcast(): GambitImageButton {
        return zbHorizontalImageBinding.imageButtonPodcast
    }

    fun getImageButtonGallery(): GambitImageButton {
        return zbHorizontalImageBinding.imageButtonGallery
    }

    fun getImageButtonInteractive(): GambitImageButton {
        return zbHorizontalImageBinding.imageButtonInteractive
    }

    override fun render(data: CardData) {
        categoryView.text = data.category
        dateView.text = data.publishedDate
        getTitleView().text = data.title
        // isBookmarkClicked works as a one-shot flag: it is cleared right after the toast, so
        // rendering the same data again, such as when a list rebinds the view, does not repeat the
        // toast.
        if (data.isBookmarkClicked) {
            Utils.showBookmarkToast(context, data.isBookmark)
            data.isBookmarkClicked = false
        }
        if (data.isBookmark)
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        else
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        // An empty category hides its label completely instead of leaving an empty tinted box.
        if (data.category.isEmpty()) categoryView.visibility = GONE
        else categoryView.visibility = VISIBLE
        // Hides all overlay buttons first because a reused view may still show the icon from its
        // previous item.
        resetImageIcon()
        getImageView().setPlaceHolderImage(R.drawable.bg_image_list_placeholder)
        // Only the first image is used; with no images, or an empty thumbnail, the image view
        // keeps its current visibility and no overlay icon is shown, even for a Video item.
        val imageData = data.imageUrls.firstOrNull()
        if (imageData != null && imageData.thumbnail.isNotEmpty()) {
            getImageView().visibility = VISIBLE
            getImageView().render(imageData.thumbnail)
            // Matching is exact and case-sensitive, so a type such as "video" or any other value
            // leaves every overlay button hidden.
            when (data.type) {
                "Video" -> getImageButtonPlay().visibility = VISIBLE
                "Podcast" -> getImageButtonPodcast().visibility = VISIBLE
                "Gallery" -> getImageButtonGallery().visibility = VISIBLE
                "Interactive" -> getImageButtonInteractive().visibility = VISIBLE
            }
        }
    }

    /**
     * Public so callers can clear the overlay icons outside render; it sets all four buttons to
     * GONE and does not touch the thumbnail.
     */
    fun resetImageIcon() {
        getImageButtonPlay().visibility = GONE
        getImageButtonGallery().visibility = GONE
        getImageButtonPodcast().visibility = GONE
        getImageButtonInteractive().visibility = GONE
    }
}
