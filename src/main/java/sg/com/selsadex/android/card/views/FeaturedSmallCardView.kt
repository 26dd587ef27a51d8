/*
 * Renders a small featured card by inflating its layout and running the base class's render. It
 * then shows or hides the headline image, passes the video views to VideoThumbnailProvider and
 * sets the date. For cards in a start or end grid column, it also gives both the image and the
 * video view a fixed aspect ratio. No child view is cached: each property calls findViewById on
 * every access, so the lookups can only find views once initialize has inflated the layout into
 * this view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.VideoThumbnailProvider
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedSmallCardView(context: Context) : BaseCardSizeCardView(context) {

    override fun initialize(attributes: AttributeSet?) {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // where the id lookups below search.
        inflate(context, R.layout.gambit_card_featured_small, this)
    }

    override fun render(data: CardData) {
        // The base class's render runs first, and the card-specific views are set afterwards.
        super.render(data)
        // Only the first entry is checked: it must exist and have a non-empty webLarge. For
        // example, an empty list or a first entry with webLarge "" gives false and hides the
        // image.
        val hasValidImage = data.imageUrls.isNotEmpty() && data.imageUrls[0].run { webLarge.isNotEmpty() }
        if (hasValidImage) {
            imageViewHeadline.apply {
                visibility = View.VISIBLE
                setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
                render(data.imageUrls[0].webLarge)
            }
        } else {
            // GONE rather than INVISIBLE takes the view out of the layout, so it leaves no empty
            // space.
            imageViewHeadline.visibility = View.GONE
        }
        // This runs after the headline image's visibility is decided, so any change it makes to
        // imageViewHeadline is not overwritten later in this method.
        VideoThumbnailProvider.provideVideoThumbnail(data, videoImageHeadline, imageViewHeadline, videoPlayButton, videoDurationText)
        // dateView is nullable, so the safe call skips the date when the layout has no txtDate.
        dateView?.text = data.publishedDate

        // Only the start and end columns change the ratio; every other position keeps the ratio
        // defined in the layout.
        when (data.position.columnPosition) {
            GridPosition.COL_START, GridPosition.COL_END -> {
                (imageViewHeadline.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Aspect ratio width : height = 3 : 1.85
                    dimensionRatio = "3:1.85"
                    // Setting the params back and calling requestLayout makes the new ratio apply
                    // on the next layout pass. For example, a 300px-wide image becomes 185px tall.
                    imageViewHeadline.layoutParams = this
                    imageViewHeadline.requestLayout()
                }

                (videoImageHeadline.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Aspect ratio width : height = 3 : 1.85
                    dimensionRatio = "3:1.85"
                    // This applies the same ratio to the video image so that it matches the
                    // headline image's size.
                    videoImageHeadline.layoutParams = this
                    videoImageHeadline.requestLayout()
                }
            }
            else -> {}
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
        // The view is looked up as the divider subclass and returned as a plain View.
        return findViewById<GambitGridVerticalLineDivider>(R.id.lineEnd)
    }

    override val brandedSponsoredContentTextView: GambitTextView? get() {
        return findViewById(R.id.textViewBrandedSponsoredContent)
    }

    override val dateView: GambitTextView? get() {
        return findViewById(R.id.txtDate)
    }

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    val videoImageHeadline: GambitImageView
        get() = findViewById(R.id.imageVideoHeadline)

    val videoDurationText: GambitTextView
        get() = findViewById(R.id.textViewDuration)

    val videoPlayButton: GambitImageButton
        get() = findViewById(R.id.buttonVideoPlay)
}
