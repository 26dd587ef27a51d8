/*
 * Holder for small featured cards that behaves exactly like the medium one, so its image gets the
 * same 16dp inset.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.FeaturedSmallCardViewBT
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener

class FeaturedSmallViewHolder(
    cardView: FeaturedSmallCardViewBT,
    private val clickListener: OnFeedAdapterClickListener? = null
) : FeaturedMediumViewHolder(cardView, clickListener)
