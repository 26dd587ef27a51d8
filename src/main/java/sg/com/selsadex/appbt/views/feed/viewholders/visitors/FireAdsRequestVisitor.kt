/*
 * Visitor that makes ad view holders fire their ad request when a bind carries the FireAdsRequest
 * payload; card, carousel and horizontal holders ignore it.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.visitors

import sg.com.selsadex.appbt.views.feed.viewholders.BaseAdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.HorizontalViewHolder

class FireAdsRequestVisitor(private val payloads: List<Any>) : ViewHolderVisitor {

    override fun visit(element: BaseCardViewHolder) {

    }

    override fun visit(element: BaseAdsViewHolder) {
        // Acts only when the list holds exactly one payload and it is a FireAdsRequest. An empty
        // list, or one holding other payloads too, leaves the ad untouched.
        if (payloads.size == 1 && payloads[0] is FireAdsRequest) {
            element.fireAdRequest()
        }
    }

    override fun visit(element: BaseCarouselViewHolder) {

    }

    override fun visit(element: HorizontalViewHolder) {

    }

    class FireAdsRequest
}
