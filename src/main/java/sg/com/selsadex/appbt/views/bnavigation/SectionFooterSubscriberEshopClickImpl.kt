/*
 * Every subscribe click opens WebViewActivity at the subscription URL tagged FREE_SUBS, whatever
 * the fragment's type.
 */
package sg.com.selsadex.appbt.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.webView.WebViewActivity

/**
 * Opens the subscription page in a web view.
 */
class SectionFooterSubscriberEshopClickImpl : SectionFooterSubscriberClickListener {

    override fun onSubscribeClicked(fragment: BaseFragment) {
        // A detached fragment has no context, so the click is dropped.
        fragment.context?.let {
            WebViewActivity.launch(it, Utils.subscriptionUrl(UtmType.FREE_SUBS))
        }
    }

}
