/*
 * Fills a featured medium-size card with its headline, headline image and video thumbnail, and
 * reuses the base class render for the shared parts. Each view property looks up its child with
 * findViewById on every access, so it resolves only after initialize has inflated the layout.
 * Unlike the full featured card, it reads only the large web image and has no description or
 * bullet points.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.VideoThumbnailProvider
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class FeaturedMediumCardView(context: Context) : BaseCardSizeCardView(context) {
    override val textViewHeadline: GambitTextView get() = findViewById(R.id.textViewHeadline)

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    val videoPlayButton: GambitImageButton
        get() = findViewById(R.id.buttonVideoPlay)

    val videoImageHeadline: GambitImageView
        get() = findViewById(R.id.imageVideoHeadline)

    override val brandedSponsoredContentTextView: GambitTextView? get() =
        findViewById(R.id.textViewBrandedSponsoredContent)

    val videoDurationText: GambitTextView
        get() = findViewById(R.id.textViewDuration)

    override val lineDividerTop: View? get() = findViewById(R.id.lineTop)

    /**
     * Looked up with the divider's own type but exposed as a plain View, as the overridden
     * property requires.
     */
    override val lineDividerEnd: View? get() = findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)

    override val guideLineTop: Guideline? get() = findViewById(R.id.guidelineTop)

    override val guideLineStart: Guideline? get() = findViewById(R.id.guidelineStart)

    override val guideLineEnd: Guideline? get() = findViewById(R.id.guidelineEnd)

    override fun initialize(attributes: AttributeSet?) {
        View.inflate(context, R.layout.gambit_card_featured_medium, this)
    }

    override fun render(data: CardData) {
        super.render(data)
        // Shown only when the list is non-empty and the first entry's large web URL is non-empty;
        // for example, an entry with only an extra large URL hides the image.
        if (data.imageUrls.isNotEmpty() && data.imageUrls[0].webLarge.isNotEmpty()) {
            imageViewHeadline.visibility = VISIBLE
            imageViewHeadline.setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
            imageViewHeadline.render(data.imageUrls[0].webLarge)
        } else {
            imageViewHeadline.visibility = GONE
        }
        // Called after the visibility decision, so the helper sees the headline image view in its
        // state for this card.
        VideoThumbnailProvider.provideVideoThumbnail(
            data,
            videoImageHeadline,
            imageViewHeadline,
            videoPlayButton,
            videoDurationText
        )
    }
}
