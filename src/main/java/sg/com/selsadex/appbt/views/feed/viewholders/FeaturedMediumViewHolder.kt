/*
 * Holder for featured medium cards. It reuses the image card's binding and click routing
 * unchanged, and only adds a 16dp inset on every side of the card's image when the holder is
 * created.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.FeaturedMediumCardViewBT
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener

open class FeaturedMediumViewHolder(
    mediumCardView: FeaturedMediumCardViewBT,
    private val clickListener: OnFeedAdapterClickListener? = null
) : ImageViewHolder(mediumCardView, clickListener) {
    init {
        val dimensionPx = mediumCardView.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
        mediumCardView.imageView.setMargins(dimensionPx, dimensionPx, dimensionPx, dimensionPx)
    }
}
