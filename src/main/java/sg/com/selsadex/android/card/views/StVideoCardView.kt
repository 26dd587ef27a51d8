/*
 * Renders a video listing card with a headline, a thumbnail with a play button, a duration label
 * and grid lines. render takes the thumbnail from the video's poster fields first and falls back
 * to the card's first image, hiding the whole video area when neither yields a URL. Views that a
 * layout may lack (duration, guidelines, dividers) are read through nullable getters, so those
 * steps are skipped instead of failing. Grid insets and dividers are left to GridLineProvider,
 * based on the card's page and position.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class StVideoCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    init {
        View.inflate(context, R.layout.gambit_video_listing_card_st, this)

        if (attrs != null) {
            val typeArray: TypedArray =
                    context.theme.obtainStyledAttributes(attrs, R.styleable.VideoCardView, 0, 0)

            try {
                // Defaults to true, so the headline stays visible unless the XML sets
                // is_feed_display to false. Code-created instances skip this and keep the layout's
                // own visibility.
                val isFeedDisplay = typeArray.getBoolean(R.styleable.VideoCardView_is_feed_display, true)
                textViewHeadline.visibility = if (isFeedDisplay) View.VISIBLE else View.GONE
            } finally {
                typeArray.recycle()

            }

        }
    }

    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title
        // posterImage takes priority over poster. Example: an empty posterImage with poster
        // "p.jpg" gives the key "p.jpg", and both empty give an empty key.
        val key = if (data.videoData.posterImage.isNotEmpty())
            data.videoData.posterImage
        else
            if (data.videoData.poster.isNotEmpty())
                data.videoData.poster else ""

        if (key.isNotEmpty()) {
            // The placeholder is set before rendering the key, and only on the poster path.
            imageViewVideoThumbnail.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
            imageViewVideoThumbnail.render(key)
            videoViewLayout.visibility = View.VISIBLE
            imageVideoPlayButton.visibility = View.VISIBLE
            // On this path the headline set above from data.title is replaced by videoData.title.
            textViewHeadline.text = data.videoData.title

        } else {
            // Without a poster there is no play button. The thumbnail falls back to the first
            // image's webLarge, then to its url.
            imageVideoPlayButton.visibility = View.GONE

            if (data.imageUrls.isEmpty()) {
                videoViewLayout.visibility = View.GONE
            } else {
                // Only the first entry of imageUrls is considered, and later entries are never
                // used.
                if (data.imageUrls.first().webLarge.isNotEmpty()) {
                    videoViewLayout.visibility = View.VISIBLE
                    imageViewVideoThumbnail.render(data.imageUrls.first().webLarge)

                } else {
                    if (data.imageUrls.first().url.isEmpty()) {
                        videoViewLayout.visibility = View.GONE
                    } else {
                        videoViewLayout.visibility = View.VISIBLE
                        imageViewVideoThumbnail.render(data.imageUrls.first().url)
                    }
                }
            }
        }

        data.videoData.duration.let {
            // Only a positive duration is formatted and shown, and zero or a negative value hides
            // the label. The ?. calls do nothing when the layout has no textViewDuration.
            if (it > 0) {
                textViewDuration?.visibility = View.VISIBLE
                textViewDuration?.text = Utils.getVideoDuration(it)
            } else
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
                    lineDividerEnd)
            // Top padding depends only on the row position and is applied only when the layout has
            // guidelineTop.
            guideLineTop?.let { top ->
                GridLineProvider.provideTopPadding(
                        ctx,
                        data.page,
                        data.position.rowPosition,
                        top)
            }
        }
    }

    val imageViewVideoThumbnail: GambitImageView
        get() = findViewById(R.id.imageViewVideoThumbnail)

    val videoViewLayout: ConstraintLayout
        get() = findViewById(R.id.layoutVideoView)

    val textViewHeadline: GambitTextView
        get() = findViewById(R.id.textViewHeadline)

    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id.
     */
    val textViewDuration: GambitTextView?
        get() = findViewById(R.id.textViewDuration)

    val imageVideoPlayButton: ImageButton
        get() = findViewById<GambitImageButton>(R.id.imageButtonPlay)

    val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)

    val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    val guideLineTop: Guideline?
        get() = findViewById(R.id.guidelineTop)

    val lineDividerEnd: View?
        get() = findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)

    val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    /**
     * Applies a text appearance style resource to the headline. setDurationTextStyle does the same
     * for the duration label and does nothing when that view is absent.
     */
    fun setTitleTextStyle(titleTextStyle: Int) {
        textViewHeadline.setTextAppearance(titleTextStyle)
    }

    fun setDurationTextStyle(durationTextStyle: Int) {
        textViewDuration?.setTextAppearance(durationTextStyle)
    }
}
