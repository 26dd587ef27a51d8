package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Plain image card with its own layout and view lookups. It hides the description, shows category,
 * read time and a free or premium label, and loads the first image.
 */
open class BhPlainImageCardView(context: Context) : PlainImageCardView(context) {
    override fun getLayout(): Int {
        return R.layout.bh_gambit_card_plain_image
    }

    override fun getTitleView(): GambitTextView {
        return findViewById(R.id.txtTitle)
    }

    override fun getDescriptionView(): GambitTextView {
        return findViewById(R.id.txtDescription)
    }

    override fun getCategoryView(): GambitTextView {
        return findViewById(R.id.txtCategory)
    }

    override fun getMinReadView(): GambitTextView {
        return findViewById(R.id.txtReadTime)
    }

    override fun getDateView(): GambitTextView {
        return findViewById(R.id.txtDate)
    }

    /**
     * Open so subclass layouts can supply their own free label view.
     */
    open fun getFreeLabelView(): View {
        return findViewById(R.id.freeLabel)
    }

    override fun getPremiumLabelView(): View {
        return findViewById(R.id.premiumLabel)
    }

    override fun getShareView(): GambitImageButton {
        return findViewById(R.id.imageViewShare)
    }

    override fun getImageView(): GambitImageView {
        return findViewById(R.id.imgView)
    }

    override fun getBookmarkView(): GambitImageButton {
        return findViewById(R.id.imageViewBookmark)
    }

    override fun getRightArrow(): GambitImageView {
        return findViewById(R.id.imgRight)
    }

    override fun getAdChoicesImg(): GambitImageView {
        return findViewById(R.id.outBrainAdChoicesImg)
    }

    override fun getVideoImg(): GambitImageView {
        return findViewById(R.id.imgVideo)
    }

    /**
     * Nullable because the layout may have no lineEnd view; null is passed straight to
     * GridLineProvider.
     */
    val lineDividerEnd: View?
        get() = findViewById(R.id.lineEnd)


    override fun getImageUrl(data: CardData): String {
        // Returns the first non-empty size of the first image, in the order url, large, medium,
        // thumbnail. For example, url "" and large "a.jpg" gives "a.jpg". No images, or all four
        // empty, gives "".
        val primaryImage = data.imageUrls.firstOrNull() ?: return ""
        return when {
            primaryImage.url.isNotEmpty() -> {
                primaryImage.url
            }
            primaryImage.large.isNotEmpty() -> {
                primaryImage.large
            }
            primaryImage.medium.isNotEmpty() -> {
                primaryImage.medium
            }
            primaryImage.thumbnail.isNotEmpty() -> {
                primaryImage.thumbnail
            }
            else -> {
                ""
            }
        }
    }

    override fun render(data: CardData) {
        super.render(data)

        // Runs after super.render, so the description is always hidden whatever the base class
        // set.
        getDescriptionView().visibility = View.GONE

        // Only the end divider is supplied; the other three slots are null.
        GridLineProvider.provideGridLines(
            context,
            data.page,
            data.position,
            null,
            null,
            null,
            lineDividerEnd
        )

        //Category
        if (data.category.isNotEmpty()) {
            getCategoryView().visibility = View.VISIBLE
        } else {
            getCategoryView().visibility = View.GONE
        }

        // Checked first because Color.parseColor throws IllegalArgumentException on strings it
        // can't parse.
        if (Utils.isValidColor(data.textColor)) {
            val color = Color.parseColor(data.textColor)
            getCategoryView().setTextColor(color)
            // SRC_IN keeps the arrow's shape but paints its pixels in the category color.
            getRightArrow().setColorFilter(
                PorterDuffColorFilter(
                    color, PorterDuff.Mode.SRC_IN
                )
            )
        }

        // Read Time
        if (data.readTime.isNotEmpty()) {
            getMinReadView().visibility = View.VISIBLE
            getMinReadView().text = data.readTime.toString()
        } else {
            getMinReadView().visibility = View.GONE
        }

        // Free/Premium
        if (data.isPremium) {
            getPremiumLabelView().visibility = View.VISIBLE
            getFreeLabelView().visibility = View.GONE
        } else {
            getPremiumLabelView().visibility = View.GONE
            getFreeLabelView().visibility = View.VISIBLE
        }

        val imageUrl = getImageUrl(data)
        // With no usable URL, the image view is not touched.
        if (imageUrl.isNotEmpty()) {
            getImageView().setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
            getImageView().render(imageUrl)
        }
    }
}
