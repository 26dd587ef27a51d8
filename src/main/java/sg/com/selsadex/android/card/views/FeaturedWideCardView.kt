/*
 * Renders a wide featured card by inflating its layout, running the base render, setting the
 * description and showing or hiding the headline image. It then passes the video views to
 * VideoThumbnailProvider. When the layout has a bullet-point list, it also passes that list and
 * the description view to BulletPointProvider. Each child view is looked up with findViewById on
 * every access rather than being cached.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.BulletPointProvider
import sg.com.selsadex.android.card.utils.VideoThumbnailProvider
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedWideCardView(context: Context) : BaseCardSizeCardView(context) {

    override fun initialize(attributes: AttributeSet?) {
        inflate(context, R.layout.gambit_card_featured_wide, this)
    }

    override fun render(data: CardData) {
        super.render(data)
        // The description is filled in before the bullet-point step, so BulletPointProvider
        // receives a view that already holds the text.
        textViewDescription.text = data.description
        // Only the first entry must exist and have a non-empty webLarge. For example, [webLarge
        // ""] gives false and hides the image.
        val hasValidImage = data.imageUrls.isNotEmpty() && data.imageUrls[0].run { webLarge.isNotEmpty() }
        if (hasValidImage) {
            imageViewHeadline.apply {
                visibility = View.VISIBLE
                setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
                render(data.imageUrls[0].webLarge)
            }
        } else {
            // GONE removes the image from the layout so that it takes no space.
            imageViewHeadline.visibility = View.GONE
        }
        // This runs after the headline image's visibility is set, so any change it makes to
        // imageViewHeadline stands.
        VideoThumbnailProvider.provideVideoThumbnail(data, videoImageHeadline, imageViewHeadline, videoPlayButton, videoDurationText)

        // When the layout has no recyclerViewBulletPoints, the whole bullet-point step is skipped
        // and the description stays as set above.
        recyclerViewBulletPoints?.let {
            // The tablet version of the provider is used, with the list and the description view.
            BulletPointProvider.provideBulletPointsTablet(data, it, textViewDescription)
        }
    }

    override val guideLineStart: Guideline? get() {
        return findViewById(R.id.guidelineStart)
    }

    override val guideLineTop: Guideline? get() {
        return findViewById(R.id.guidelineTop)
    }

    override val guideLineEnd: Guideline? get() {
        return findViewById(R.id.guidelineEnd)
    }

    override val textViewHeadline: GambitTextView get() {
        return findViewById(R.id.textViewHeadline)

    }

    override val lineDividerTop: View? get() {
        return findViewById(R.id.lineTop)
    }

    override val lineDividerEnd: View? get() {
        return findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)
    }

    override val brandedSponsoredContentTextView: GambitTextView? get() {
        return findViewById(R.id.textViewBrandedSponsoredContent)
    }

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    val textViewDescription: GambitTextView
        get() = findViewById(R.id.textViewDescription)

    /**
     * This is nullable, so a layout without the list still renders; the render method checks for
     * null before using it.
     */
    override val recyclerViewBulletPoints: RecyclerView? get() {
        return findViewById(R.id.recyclerViewBulletPoints)
    }

    val videoImageHeadline: GambitImageView
        get() = findViewById(R.id.imageVideoHeadline)

    val videoDurationText: GambitTextView
        get() = findViewById(R.id.textViewDuration)

    val videoPlayButton: GambitImageButton
        get() = findViewById(R.id.buttonVideoPlay)
}
