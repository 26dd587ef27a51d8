/*
 * Shows a video card: the constructors inflate a view binding and expose its child views through
 * read-only getters, and render fills them from CardData. Rendering picks a thumbnail from the
 * poster image or the first image URL, and shows or hides the play button, duration and thumbnail
 * area. It then hands the guideline and divider views to GridLineProvider for layout based on page
 * and position. A feed-display style attribute read at construction decides whether headline and
 * category start visible.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.GambitCardVideoBinding
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class VideoCardView : BaseCardView {

    /**
     * Property initializers run during the delegated superclass construction, before any secondary
     * constructor body, so the views already exist when the attribute block below sets their
     * visibility.
     */
    private val binding = GambitCardVideoBinding.inflate(
            LayoutInflater.from(context), this
    )

    val brightCoveLayout: ConstraintLayout
        get() = binding.layoutVideoView

    /**
     * These getters are nullable because view binding makes a field nullable when its view is
     * absent from some layout variant, so callers must handle null.
     */
    val guideLineStart: Guideline?
        get() = binding.guidelineStart

    val guideLineEnd: Guideline?
        get() = binding.guidelineEnd

    val lineDividerTop: View?
        get() = binding.lineTop

    val lineDividerEnd: View?
        get() = binding.lineEnd

    val imageVideoPlayButton: ImageButton
        get() = binding.imageButtonPlay

    val guideLineTop: Guideline?
        get() = binding.guidelineTop

    val textViewHeadline: GambitTextView
        get() = binding.textViewHeadline

    val textViewCategory: GambitTextView
        get() = binding.textViewCategory

    val textViewDuration: GambitTextView?
        get() = binding.textViewDuration

    val imageViewVideoThumbnail: GambitImageView
        get() = binding.imageViewVideoThumbnail

    /**
     * Only the code-only constructor applies the default layout params and background; views
     * inflated from XML skip both.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        // Do nothing
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val appearance = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoCardView, 0, 0)
            try {
                // A missing is_feed_display attribute counts as true and leaves headline and
                // category visible, while false hides both with GONE. With no attrs at all, their
                // visibility stays as the layout defines it.
                val displayType = appearance.getBoolean(
                        R.styleable.VideoCardView_is_feed_display, true
                )
                val visibility = if (displayType) View.VISIBLE else View.GONE
                textViewCategory.visibility = visibility
                textViewHeadline.visibility = visibility
            } finally {
                appearance.recycle()
            }
        }
    }

    /**
     * Build [VideoCardView] data and set to view
     * @param [data] video card data model
     */
    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title
        textViewCategory.text = data.category.uppercase()

        // Thumbnail order is poster image, then the first image's webLarge, then its url; if none
        // is non-empty the whole video area is hidden. The placeholder and play button are set
        // only when a poster exists. For example, an empty poster, empty webLarge and a set url
        // give a visible area showing url with no play button.
        if (data.videoData.posterImage.isNotEmpty()) {
            imageViewVideoThumbnail.setPlaceHolderImage(CardResources.drawable.bg_video_list_placeholder)
            imageViewVideoThumbnail.render(data.videoData.posterImage)
            brightCoveLayout.visibility = View.VISIBLE
            imageVideoPlayButton.visibility = View.VISIBLE
        } else {
            imageVideoPlayButton.visibility = View.GONE

            if (data.imageUrls.isEmpty()) {
                brightCoveLayout.visibility = View.GONE
            } else {
                if (data.imageUrls.first().webLarge.isNotEmpty()) {
                    brightCoveLayout.visibility = View.VISIBLE
                    imageViewVideoThumbnail.render(data.imageUrls.first().webLarge)
                } else if (data.imageUrls.first().url.isNotEmpty()) {
                    brightCoveLayout.visibility = View.VISIBLE
                    imageViewVideoThumbnail.render(data.imageUrls.first().url)
                } else {
                    brightCoveLayout.visibility = View.GONE
                }
            }
        }

        // Zero or negative durations hide the duration text, and the ?. calls do nothing when the
        // binding has no duration view.
        if (data.videoData.duration > 0) {
            textViewDuration?.visibility = View.VISIBLE
            textViewDuration?.text = Utils.getVideoDuration(
                    data.videoData.duration
            )
        } else {
            textViewDuration?.visibility = View.GONE
        }

        context?.let { ctx ->
            GridLineProvider.provideGridLines(
                    ctx,
                    data.page,
                    data.position,
                    guideLineStart,
                    guideLineEnd,
                    lineDividerTop,
                    lineDividerEnd
            )

            // Top padding depends only on the row position and is applied only when the layout has
            // a top guideline.
            guideLineTop?.let {
                GridLineProvider.provideTopPadding(
                        ctx, data.page, data.position.rowPosition, it
                )
            }
        }
    }

    override val brandedSponsoredContentTextView: GambitTextView? get() {
        return binding.textViewBrandedSponsoredContent
    }

}
