/*
 * Shows one video card: after the base card renders, it fills category, headline, a thumbnail with
 * play button, duration and published date from a CardData, and hides each view whose data is
 * missing. Every child view is fetched with findViewById on each property read, so nothing is
 * cached. The layout must be inflated by the constructor before any property is touched.
 * Constructors chain from one argument to two to three; the three-argument one inflates the layout
 * and applies the is_feed_display attribute, and render may later change those visibilities again.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Guideline

import java.util.Locale

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class BhVideoCardView: BaseCardView {

    /**
     * Each getter looks the view up again on every access, so these ids must exist in the inflated
     * gambit_card_video_bh layout.
     */
    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)
    val readTimeView: GambitTextView
        get() = findViewById(R.id.textViewReadTime)
    val imageViewVideoThumbnail: GambitImageView
        get() = findViewById(R.id.imageViewVideoThumbnail)
    /**
     * Typed as a plain ImageButton for callers, though the lookup expects a GambitImageButton in
     * the layout.
     */
    val imageVideoPlayButton: ImageButton
        get() = findViewById<GambitImageButton>(R.id.imageButtonPlay)
    /**
     * Both guidelines are nullable, so the layout may leave them out.
     */
    val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)
    val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    val textViewCategory: GambitTextView get() = findViewById(R.id.textViewCategory)
    val textViewHeadline: GambitTextView get() = findViewById(R.id.textViewHeadline)
    val dateTimeView: GambitTextView get() = findViewById(R.id.textViewDate)

    /**
     * This body runs after the whole constructor chain, so the layout is already inflated when the
     * defaults are applied; with no attributes, is_feed_display is never read and category and
     * headline keep the layout's own visibility.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    /**
     * This constructor is used by android xml layout inflater
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle : Int) : super(context, attrs, defStyle) {
        // Inflation has to come before the attribute block, because the visibility lines below
        // look up views from this layout.
        View.inflate(getContext(), R.layout.gambit_card_video_bh, this)
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoCardView, 0, 0)
            try {
                // Defaults to true, so a missing attribute keeps both views visible; false hides
                // category and headline.
                val displayFeed = a.getBoolean(R.styleable.VideoCardView_is_feed_display, true)
                textViewCategory.visibility = if (displayFeed) View.VISIBLE else View.GONE
                textViewHeadline.visibility = if (displayFeed) View.VISIBLE else View.GONE
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup above throws.
                a.recycle()
            }
        }
    }

    override fun render(data: CardData) {
        super.render(data)
        // display video section
        data.videoData.videoSection?.let {videoSection ->
            if (videoSection.name.isNotEmpty()) {
                // A null video section leaves the category view as it was; a non-empty name shows
                // it even if is_feed_display hid it, and an empty name hides it.
                textViewCategory.text = videoSection.name.uppercase(Locale.getDefault())
                textViewCategory.visibility = View.VISIBLE
            } else {
                textViewCategory.visibility = View.GONE
            }
        }
        // display title
        textViewHeadline.text = data.title
        // display thumbnail image
        imageViewVideoThumbnail.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
        // check if video data poster image url available
        if (data.videoData.posterImage.isNotEmpty()) {
            // The fallback order is the poster image, then the first image's url, then that
            // image's thumbnail; if none is set, both the thumbnail and the play button are
            // hidden. Only the poster path uses renderWithoutTransform, and the placeholder set
            // above applies to every path.
            imageViewVideoThumbnail.renderWithoutTransform(data.videoData.posterImage)
            imageViewVideoThumbnail.visibility = View.VISIBLE
            imageVideoPlayButton.visibility = View.VISIBLE
        } else {
            // check if image urls available
            if (data.imageUrls.isNotEmpty()) {
                // check if the first image data has a url
                if (data.imageUrls.first().url.isNotEmpty()) {
                    // display with image url
                    imageViewVideoThumbnail.visibility = View.VISIBLE
                    imageVideoPlayButton.visibility = View.VISIBLE
                    imageViewVideoThumbnail.render(data.imageUrls.first().url)
                } else {
                    // check if the first image data has a thumbnail
                    if (data.imageUrls.first().thumbnail.isNotEmpty()) {
                        // display video thumbnail
                        imageViewVideoThumbnail.visibility = View.VISIBLE
                        imageVideoPlayButton.visibility = View.VISIBLE
                        imageViewVideoThumbnail.render(data.imageUrls.first().thumbnail)
                    } else {
                        // hide image view and play button
                        imageViewVideoThumbnail.visibility = View.GONE
                        imageVideoPlayButton.visibility = View.GONE
                    }
                }
            } else {
                // hide image view and play button
                imageViewVideoThumbnail.visibility = View.GONE
                imageVideoPlayButton.visibility = View.GONE
            }
        }
        // display read time
        if (data.readTime.isNotEmpty()) {
            // readTime must hold a whole-number string; toInt throws on anything else, such as
            // "3:20".
            readTimeView.text = Utils.getVideoDurationWithText(data.readTime.toInt())
            readTimeView.visibility = View.VISIBLE
        } else {
            readTimeView.visibility = View.GONE
        }

        // display published date
        if (data.publishedDate.isNotEmpty()) {
            // The date string is shown as given, with no parsing or formatting.
            dateTimeView.text = data.publishedDate
            dateTimeView.visibility = View.VISIBLE
        } else {
            dateTimeView.visibility = View.GONE
        }
    }
}
