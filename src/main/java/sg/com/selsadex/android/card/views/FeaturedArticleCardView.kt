/*
 * Shows a featured article card with a headline, caption, date, bullet points, category label,
 * bookmark icon, and either a lead image or a video poster. The constructor inflates the layout
 * named by the overridable layoutId, and every child getter then finds its view by id in that
 * layout. render runs the base card rendering first and then fills the children. When a video
 * poster is present it takes the place of the article image.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.BulletPointProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * layoutId runs from the constructor before subclass properties are initialised, so overrides
 * must not read subclass state.
 */
open class FeaturedArticleCardView : BaseCardView {
    /**
     * Only this context-only path applies the default layout params and background, after the full
     * constructor has inflated the layout.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, layoutId, this)
    }

    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)

    override val dateView: GambitTextView
        get() = findViewById(R.id.txtDate)

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    val textViewHeadline: GambitTextView
        get() = findViewById(R.id.textViewHeadline)

    val imageViewArticle: GambitImageView
        get() = findViewById(R.id.imageViewArticleHeadline)

    val imageViewVideo: GambitImageView
        get() = findViewById(R.id.imageViewVideoHeadline)

    val imageButtonPlay: GambitImageButton
        get() = findViewById(R.id.imageButtonPlay)

    val textViewCaption: GambitTextView
        get() = findViewById(R.id.textViewCaption)

    val textViewCategory: GambitTextView
        get() = findViewById(R.id.textViewCategory)

    val textViewDuration: GambitTextView
        get() = findViewById(R.id.textViewDuration)

    val recyclerViewBulletPoints: RecyclerView
        get() = findViewById(R.id.recyclerViewBulletPoints)

    /**
     * The base render runs first, so anything it sets on the shared views is overwritten by the
     * assignments that follow.
     */
    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title
        textViewCaption.text = data.description
        dateView.text = data.publishedDate

        // Runs after the caption text is assigned, so the provider receives the caption view
        // already filled with the description.
        BulletPointProvider.provideBulletPoints(data, recyclerViewBulletPoints, textViewCaption)

        // Only the first image is used. Its mobLarge URL is preferred, with a fallback to its
        // plain url. When both are null or empty, or when there are no images at all, the article
        // image is hidden.
        if (data.imageUrls.isNotEmpty()) {
            var url = data.imageUrls[0].mobLarge

            if (url.isNullOrEmpty()) {
                url = data.imageUrls[0].url
            }

            if (!url.isNullOrEmpty()) {
                imageViewArticle.visibility = View.VISIBLE
                imageViewArticle.setPlaceHolderImage(R.drawable.bg_image_list_placeholder_st)
                imageViewArticle.render(url)
            } else {
                imageViewArticle.visibility = View.GONE
            }
        } else {
            imageViewArticle.visibility = View.GONE
        }

        // A non-empty poster shows the video image and play button, and it also hides the article
        // image even if the block above just made it visible. The duration label appears only for
        // durations greater than 0.
        if (data.videoData.posterImage.isNotEmpty()) {
            imageViewVideo.visibility = View.VISIBLE
            imageViewVideo.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
            imageViewVideo.render(data.videoData.posterImage)
            imageButtonPlay.visibility = View.VISIBLE
            if (data.videoData.duration > 0) {
                textViewDuration.visibility = View.VISIBLE
                textViewDuration.text = Utils.getVideoDuration(data.videoData.duration)
            } else {
                textViewDuration.visibility = View.GONE
            }
            imageViewArticle.visibility = View.GONE
        } else {
            imageViewVideo.visibility = View.GONE
            imageButtonPlay.visibility = View.GONE
            textViewDuration.visibility = View.GONE
        }

        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }

        // For category "Tech" the text is "Tech •", which has length 6. The colour span covers
        // positions 4 to 6, which is " •", and the 0.85 size span covers "Tech" at positions 0 to
        // 4. An empty category makes the whole " •" coloured and leaves the size span empty.
        val markCategoryText = SpannableString.valueOf("${data.category} •")
        markCategoryText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.gambit_background_category_indicator
                )
            ),
            data.category.length,
            markCategoryText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        markCategoryText.setSpan(
            RelativeSizeSpan(0.85f),
            0,
            data.category.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textViewCategory.text = markCategoryText
    }

    /**
     * Subclasses can override this to inflate a different layout. That layout must contain every
     * id the non-null getters look up, or accessing a missing one fails. Only
     * brandedSponsoredContentTextView may be absent.
     */
    @get:LayoutRes
    open val layoutId: Int get() {
        return R.layout.gambit_card_featured_article
    }
}
