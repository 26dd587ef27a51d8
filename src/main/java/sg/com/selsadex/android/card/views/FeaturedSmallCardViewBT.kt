/*
 * Builds a smaller variant of the medium featured card. It swaps in its own layout and category
 * view and exposes no right arrow. For the image, it prefers the first entry's thumbnail over its
 * full URL. After the view is built, it hides the description, bookmark, read-time and separator
 * views and resizes the title.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.TypedValue
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedSmallCardViewBT(context: Context) : FeaturedMediumCardViewBT(context) {
    override fun getLayout(): Int {
        return R.layout.gambit_featured_small_card_image
    }

    override val categoryView: GambitTextView get() {
        return findViewById(R.id.txtCategory)
    }

    override val rightArrow: GambitImageView? get() {
        // This always returns null, so this card never provides a right arrow view.
        return null
    }

    override fun getImageUrl(data: CardData): String {
        // Only the first image is used. Its thumbnail is preferred, then its url, and otherwise
        // the result is an empty string. For example, thumbnail "" with url "a" gives "a", and an
        // empty list gives "".
        val imageUrl = data.imageUrls.firstOrNull()
        imageUrl?.let {
            if (it.thumbnail.isNotEmpty()) {
                return it.thumbnail
            } else if ((it.url.isNotEmpty())) {
                return it.url
            }
        }

        return ""
    }

    override fun onPostView() {
        descriptionView.visibility = View.GONE
        // Share is INVISIBLE so it keeps its space, while the other views are GONE and collapse.
        shareView.visibility = View.INVISIBLE
        bookmarkView.visibility = View.GONE
        minReadView.visibility = View.GONE
        timeSeparator.visibility = View.GONE
        // getDimension already returns pixels, so using COMPLEX_UNIT_PX applies the size without
        // scaling it a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.gambit_text_title_size)
        )
    }
}
