/*
 * Handles a section footer subscribe click by opening WebViewActivity at the subscription URL
 * built for UtmType.FREE_SUBS.
 */
package sg.com.selsadex.app.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.app.views.webView.WebViewActivity

class SectionFooterSubscriberEshopClickImpl : SectionFooterSubscriberClickListener {

    override fun onSubscribeClicked(fragment: BaseFragment) {
        // Does nothing if the fragment has no context.
        fragment.context?.let {
            WebViewActivity.launch(context = it, url = Utils.subscriptionUrl(UtmType.FREE_SUBS))
        }
    }
}
