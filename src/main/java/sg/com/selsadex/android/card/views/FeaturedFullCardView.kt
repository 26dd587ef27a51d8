/*
 * Fills a featured full-size card with its headline, description, headline image, video thumbnail
 * and, when the layout has a list for them, bullet points. Each view property is a getter that
 * calls findViewById on every access, so it resolves only after initialize has inflated the layout
 * into this view. render lets the base class draw the shared parts first, then fills this view's
 * own children.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.BulletPointProvider
import sg.com.selsadex.android.card.utils.VideoThumbnailProvider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class FeaturedFullCardView(context: Context) : BaseCardSizeCardView(context) {
    override val textViewHeadline: GambitTextView get() = findViewById(R.id.textViewHeadline)

    val textViewDescription: GambitTextView
        get() = findViewById(R.id.textViewDescription)

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    val videoPlayButton: GambitImageButton
        get() = findViewById(R.id.buttonVideoPlay)

    val videoImageHeadline: GambitImageView
        get() = findViewById(R.id.imageVideoHeadline)

    val videoDurationText: GambitTextView
        get() = findViewById(R.id.textViewDuration)

    override val lineDividerTop: View? get() = findViewById(R.id.lineTop)

    override val lineDividerEnd: View? get() = findViewById(R.id.lineEnd)

    override val guideLineTop: Guideline? get() = findViewById(R.id.guidelineTop)

    override val guideLineStart: Guideline? get() = findViewById(R.id.guidelineStart)

    override val guideLineEnd: Guideline? get() = findViewById(R.id.guidelineEnd)

    override val recyclerViewBulletPoints: RecyclerView? get() = findViewById(R.id.recyclerViewBulletPoints)


    override val brandedSponsoredContentTextView: GambitTextView? get() {
        return findViewById(R.id.textViewBrandedSponsoredContent)
    }

    /**
     * Inflates the layout with this view as parent, so every findViewById getter here looks up a
     * child of that layout.
     */
    override fun initialize(attributes: AttributeSet?) {
        View.inflate(context, R.layout.gambit_card_featured_full, this)
    }

    override fun render(data: CardData) {
        super.render(data)
        textViewDescription.text = data.description
        // An empty image list hides the headline image; for a non-empty list only the first entry
        // is read.
        if (data.imageUrls.isNotEmpty()) {
            imageViewHeadline.visibility = VISIBLE
            imageViewHeadline.setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
            // Prefers the extra large web URL and falls back to the large one; if both are empty
            // the view stays visible with the placeholder set, but no render call is made.
            if (data.imageUrls[0].webXLarge.isNotEmpty()) {
                imageViewHeadline.render(data.imageUrls[0].webXLarge)
            } else if (data.imageUrls[0].webLarge.isNotEmpty()) {
                imageViewHeadline.render(data.imageUrls[0].webLarge)
            }
        } else {
            imageViewHeadline.visibility = GONE
        }
        // Runs after the headline image visibility is set, so the helper receives that image view
        // in its state for this card.
        VideoThumbnailProvider.provideVideoThumbnail(
            data,
            videoImageHeadline,
            imageViewHeadline,
            videoPlayButton,
            videoDurationText
        )
        // The list view is nullable; bullet points are provided only when the inflated layout
        // contains it, and the description view is passed along with it.
        recyclerViewBulletPoints?.let {
            BulletPointProvider.provideBulletPointsTablet(
                data = data,
                it,
                textViewDescription
            )
        }
    }
}
