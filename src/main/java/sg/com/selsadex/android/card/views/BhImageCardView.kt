package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

/**
 * Reuses all rendering from BhPlainImageCardView and only swaps in the bh_gambit_card_image
 * layout. Every getter resolves an ID in that layout, so each ID must exist there. A missing ID
 * returns null from findViewById, which fails against these non-null return types.
 */
class BhImageCardView(context: Context) : BhPlainImageCardView(context) {

    override fun getLayout(): Int {
        return R.layout.bh_gambit_card_image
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

    override fun getFreeLabelView(): View {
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
}
