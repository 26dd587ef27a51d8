/*
 * A carousel holder with no behaviour of its own: it passes the CarouselView and both optional
 * click listeners unchanged to BaseCarouselViewHolder, which does all the work.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener

class CarouselViewHolder
constructor(
    view: CarouselView,
    clickListener: OnFeedAdapterClickListener? = null,
    childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseCarouselViewHolder(view, clickListener, childClickListener)
