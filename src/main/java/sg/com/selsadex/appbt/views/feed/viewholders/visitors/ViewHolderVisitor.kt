/*
 * Declares one visit overload for each of four view holder kinds; every implementer must supply
 * all four, leaving the unneeded ones empty.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.visitors

import sg.com.selsadex.appbt.views.feed.viewholders.BaseAdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.HorizontalViewHolder

interface ViewHolderVisitor {
    fun visit(element: BaseCardViewHolder)
    fun visit(element: BaseAdsViewHolder)
    fun visit(element: BaseCarouselViewHolder)
    fun visit(element: HorizontalViewHolder)
}
