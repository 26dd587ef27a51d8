/*
 * Renders a small featured summary card by inflating its layout and running the base render. It
 * then shows the headline image only when the first image has a webLarge URL, and sets the
 * description text. It has no video, date or column-based ratio handling. Each view property calls
 * findViewById on every access, so the lookups depend on the layout inflated in initialize.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedSummarySmallCardView(context: Context) : BaseCardSizeCardView(context) {

    override fun initialize(attributes: AttributeSet?) {
        inflate(context, R.layout.gambit_card_featured_summary_small, this)
    }

    override fun render(data: CardData) {
        super.render(data)

        // Only the first entry counts: an empty list, or a first webLarge of "", hides the image.
        val hasValidImage = data.imageUrls.isNotEmpty() && data.imageUrls[0].run { webLarge.isNotEmpty() }
        if (hasValidImage) {
            imageViewHeadline.apply {
                visibility = View.VISIBLE
                setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
                render(data.imageUrls[0].webLarge)
            }
        } else {
            // GONE removes the image from the layout so that the text moves into its place.
            imageViewHeadline.visibility = View.GONE
        }
        // The description is set on every render, with no check for empty text.
        textViewDescription.text = data.description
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

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    val textViewDescription: GambitTextView
        get() = findViewById(R.id.textViewDescription)
}
