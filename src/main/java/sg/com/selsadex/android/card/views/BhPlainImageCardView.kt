/*
 * Renders a plain image card on top of PlainImageCardView. After the base render it always hides
 * the description and passes the end divider to GridLineProvider. It toggles the category, read
 * time and premium or free labels from CardData, tints the category and arrow when the text color
 * is valid, and loads the chosen image. getImageUrl picks the image source, and the view getters
 * resolve children by id on each access, so subclasses can swap the layout and the getters.
 */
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

open class BhPlainImageCardView(context: Context) : PlainImageCardView(context) {
    override val layout: Int get() {
        return R.layout.bh_gambit_card_plain_image
    }

    override val titleView: GambitTextView get() {
        return findViewById(R.id.txtTitle)
    }

    override val descriptionView: GambitTextView get() {
        return findViewById(R.id.txtDescription)
    }

    override val categoryView: GambitTextView get() {
        return findViewById(R.id.txtCategory)
    }

    override val minReadView: GambitTextView get() {
        return findViewById(R.id.txtReadTime)
    }

    override val dateView: GambitTextView get() {
        return findViewById(R.id.txtDate)
    }

    /**
     * Declared open here so subclasses can point it at another view.
     */
    open val freeLabelView: View get() {
        return findViewById(R.id.freeLabel)
    }

    override val premiumLabelView: View get() {
        return findViewById(R.id.premiumLabel)
    }

    override val shareView: GambitImageButton get() {
        return findViewById(R.id.imageViewShare)
    }

    override val imageView: GambitImageView get() {
        return findViewById(R.id.imgView)
    }

    override val bookmarkView: GambitImageButton get() {
        return findViewById(R.id.imageViewBookmark)
    }

    override val rightArrow: GambitImageView get() {
        return findViewById(R.id.imgRight)
    }

    override val adChoicesImg: GambitImageView get() {
        return findViewById(R.id.outBrainAdChoicesImg)
    }

    override val videoImg: GambitImageView get() {
        return findViewById(R.id.imgVideo)
    }

    /**
     * Nullable, so a layout without lineEnd yields null, which is passed to GridLineProvider as
     * is.
     */
    val lineDividerEnd: View?
        get() = findViewById(R.id.lineEnd)


    /**
     * Uses only the first entry and falls back from url to large, medium and thumbnail; for
     * example, url "" and large "L" give "L", while an empty imageUrls list or all-empty fields
     * give "".
     */
    override fun getImageUrl(data: CardData): String {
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

        // Hidden after super.render, whatever the data holds.
        descriptionView.visibility = View.GONE

        // Only the end divider is supplied; the other three view arguments are null.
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
            categoryView.visibility = View.VISIBLE
        } else {
            categoryView.visibility = View.GONE
        }

        // Color.parseColor throws IllegalArgumentException on text it cannot read, so it runs only
        // for values that Utils.isValidColor accepts; otherwise the category and arrow keep their
        // current color.
        if (Utils.isValidColor(data.textColor)) {
            val color = Color.parseColor(data.textColor)
            categoryView.setTextColor(color)
            // SRC_IN keeps the arrow's shape and replaces its pixels with the text color.
            rightArrow.setColorFilter(
                PorterDuffColorFilter(
                    color, PorterDuff.Mode.SRC_IN
                )
            )
        }

        // Read Time
        if (data.readTime.isNotEmpty()) {
            minReadView.visibility = View.VISIBLE
            minReadView.text = data.readTime.toString()
        } else {
            minReadView.visibility = View.GONE
        }

        // Free/Premium
        if (data.isPremium) {
            premiumLabelView.visibility = View.VISIBLE
            freeLabelView.visibility = View.GONE
        } else {
            premiumLabelView.visibility = View.GONE
            freeLabelView.visibility = View.VISIBLE
        }

        val imageUrl = getImageUrl(data)
        // With no usable URL, the image view is not updated by this method.
        if (imageUrl.isNotEmpty()) {
            imageView.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
            imageView.render(imageUrl)
        }
    }
}
