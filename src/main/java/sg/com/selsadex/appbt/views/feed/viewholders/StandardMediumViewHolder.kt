/*
 * Medium standard cards use PlainImageViewHolder's binding and clicks unchanged, passing the
 * optional listener straight through.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.PlainImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener

class StandardMediumViewHolder(
    view: PlainImageCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : PlainImageViewHolder(view, clickListener)
