/*
 * Fills a featured opinion card with an author name and image, a headline with an optional
 * headline image, bookmark and share buttons, and a nested regular opinion card that receives the
 * same card data. The view properties are getters that call findViewById on every access. They
 * resolve only once the three-argument constructor, which every other constructor chains to, has
 * inflated the layout.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.android.card.views.components.GambitTextViewWithoutClipping
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class FeaturedOpinionCardView : BaseCardView {

    val textViewAuthorName: GambitTextViewWithoutClipping
        get() = findViewById(R.id.textViewAuthorName)

    val imageViewAuthorImage: GambitImageView
        get() = findViewById(R.id.imageViewAuthorImage)

    val textViewHeadline: GambitTextViewWithoutClipping
        get() = findViewById(R.id.textViewHeadline)

    val imageViewHeadline: GambitImageView
        get() = findViewById(R.id.imageViewHeadline)

    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)

    override val brandedSponsoredContentTextView: GambitTextView? get() {
        return findViewById(R.id.textViewBrandedSponsoredContent)
    }

    val regularOpinionCard: RegularOpinionCardView
        get() = findViewById(R.id.cardViewRegularOpinion)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.gambit_card_featured_opinion, this)
    }

    /**
     * Only this code-only path applies the default layout params and background, after the chain
     * has inflated the layout; views built with attributes skip both.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }


    constructor(context: Context, attributes: AttributeSet?) : this(
        context,
        attributes,
        0
    )

    override fun render(data: CardData) {
        super.render(data)
        if (data.imageUrls.isNotEmpty()) {
            // Only the first image entry is read.
            var imageUrl = data.imageUrls[0].mobLarge

            // Fall back to the original image when no large mobile variant exists
            if (imageUrl.isNullOrEmpty()) {
                imageUrl = data.imageUrls[0].url
            }

            // When both URLs are empty, the headline image is hidden.
            if (imageUrl.isNotEmpty()) {
                imageViewHeadline.visibility = VISIBLE
                imageViewHeadline.setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
                imageViewHeadline.render(imageUrl)
            } else {
                imageViewHeadline.visibility = GONE
            }
        } else {
            imageViewHeadline.visibility = GONE
        }
        // The nested card is rendered with the same data after the headline image is handled,
        // whichever branch ran.
        regularOpinionCard.render(data)
    }
}
