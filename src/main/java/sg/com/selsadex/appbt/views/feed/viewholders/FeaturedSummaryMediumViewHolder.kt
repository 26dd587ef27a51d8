/*
 * Holder for summary medium cards that takes its binding, click routing and 16dp image inset
 * unchanged from the featured medium holder.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.FeaturedSummaryMediumCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener

class FeaturedSummaryMediumViewHolder(
    cardView: FeaturedSummaryMediumCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : FeaturedMediumViewHolder(cardView, clickListener)
