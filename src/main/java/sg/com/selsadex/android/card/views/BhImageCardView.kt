/*
 * Presents an image card that reuses all the rendering of BhPlainImageCardView and changes only
 * the layout resource. Each view getter is overridden with the same id as in its parent and looks
 * the child up on every access. As a result, the parent's render code finds the same roles in this
 * layout.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

class BhImageCardView(context: Context) : BhPlainImageCardView(context) {

    /**
     * Because the getters keep the parent's ids, this layout must contain a view of the matching
     * type for each of them; lineEnd, read through the inherited nullable getter, may be absent.
     */
    override val layout: Int get() {
        return R.layout.bh_gambit_card_image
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

    override val freeLabelView: View get() {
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
}
