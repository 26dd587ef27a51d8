/*
 * Renders a video card from CardData. The constructor inflates the layout and can hide the title
 * and description through the is_feed_display attribute. render then fills the title, caption,
 * poster thumbnail with play button, formatted duration and publish date, hiding each part whose
 * source string is empty. The view getters look up children of the inflated layout on every
 * access. A separator appears only when both the duration and the date are shown.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.VideoData

class BTVideoCardView : BaseCardView {

    /**
     * Runs after the two-argument and three-argument constructors, so the default layout params
     * and background are applied only when the view is built in code from a Context alone.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        inflate(context, R.layout.gambit_card_video_bt, this)

        // Without attributes this block is skipped, and the title and description keep the
        // layout's visibility until render.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.VideoCardView,
                0, 0
            ).apply {
                try {
                    // Defaults to true, so an attribute set without is_feed_display makes both
                    // texts visible.
                    val isFeedDisplay = getBoolean(
                        R.styleable.VideoCardView_is_feed_display,
                        true
                    )
                    val visibility = if (isFeedDisplay) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    // render later sets both visibilities again from whether the title and caption
                    // are empty.
                    textViewTitle.visibility = visibility
                    textViewDescription.visibility = visibility
                } finally {
                    // Called in finally so the TypedArray is released even if reading the
                    // attribute throws.
                    recycle()
                }
            }
        }
    }

    val textViewTitle: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val textViewDescription: GambitTextView
        get() = findViewById(R.id.txtDescription)

    val imageViewVideoThumbnail: GambitImageView
        get() = findViewById(R.id.imageViewVideoThumbnail)

    /**
     * Looked up as GambitImageButton and exposed as a plain ImageButton.
     */
    val imageVideoPlayButton: ImageButton
        get() = findViewById<GambitImageButton>(R.id.imageButtonPlay)

    val readTimeView: GambitTextView
        get() = findViewById(R.id.txtReadTime)

    val textViewSeparator: GambitTextView
        get() = findViewById(R.id.txtTimeSeparator)

    val dateTimeView: GambitTextView
        get() = findViewById(R.id.txtDate)

    override fun render(data: CardData) {
        super.render(data)

        val videoData: VideoData = data.videoData

        // Title
        if (videoData.title.isNotEmpty()) {
            textViewTitle.text = videoData.title
            textViewTitle.visibility = VISIBLE
        } else {

            textViewTitle.visibility = GONE
        }

        // Description
        if (videoData.caption.isNotEmpty()) {
            textViewDescription.text = videoData.caption
            textViewDescription.visibility = VISIBLE
        } else {
            textViewDescription.visibility = GONE
        }

        // Video Thumbnail
        imageViewVideoThumbnail.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
        if (data.videoData.posterImage.isNotEmpty()) {
            imageViewVideoThumbnail.renderWithoutTransform(data.videoData.posterImage)
            imageViewVideoThumbnail.visibility = VISIBLE
            // The play button follows the thumbnail, so render never shows it without a poster.
            imageVideoPlayButton.visibility = VISIBLE
        } else {
            imageViewVideoThumbnail.visibility = GONE
            imageVideoPlayButton.visibility = GONE
        }

        if (data.readTime.isNotEmpty()) {
            // readTime must hold a whole number, because toLong throws NumberFormatException on
            // other text such as "1.5".
            readTimeView.text =
                Utils.getVideoDurationInFormat(data.readTime.toLong())
            readTimeView.visibility = VISIBLE
        } else {
            readTimeView.visibility = GONE
        }

        if (data.publishedDate.isNotEmpty()) {
            dateTimeView.text = data.publishedDate
            dateTimeView.visibility = VISIBLE
        } else {
            dateTimeView.visibility = GONE
        }

        // Reads the visibilities just set above, so this check must stay after both blocks; for
        // example, readTime "90" with an empty publishedDate hides the separator.
        if (readTimeView.visibility == VISIBLE && dateTimeView.visibility == VISIBLE) {
            textViewSeparator.visibility = VISIBLE
        } else {
            textViewSeparator.visibility = GONE
        }
    }
}
