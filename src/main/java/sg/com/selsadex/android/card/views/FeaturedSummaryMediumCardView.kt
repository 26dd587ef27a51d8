/*
 * Builds a medium featured card that uses the summary layout and shows the description once the
 * view is built.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R

class FeaturedSummaryMediumCardView(context: Context) : FeaturedMediumCardViewBT(context) {

    override fun getLayout(): Int {
        return R.layout.gambit_featured_summary_medium_card_image
    }

    override fun onPostView() {
        descriptionView.visibility = View.VISIBLE
    }
}
