/*
 * Binding uses only the first card in the list and sets Compose content on the held ComposeView.
 * The tablet layout and the phone layout both ignore the first tap argument and pass the tapped
 * URL to open, which tries the app's deep-link handler first and falls back to the web-view
 * callback.
 */
package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.compose.ZbMobileBanner
import sg.com.selsadex.app.views.compose.ZbMobileBannerTablet
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The home feed's banner row (CardType.MOBILE_BANNER): a swiping banner pager, or on tablets a
 * row of banners. A banner opens its link as the app's deep link, else as a web link.
 */
class MobileBannerViewHolder(
    private val composeView: ComposeView,
    private val webViewCallback: WebViewCallback?
) : BaseViewHolder(composeView), KoinComponent {

    /**
     * Koin's inject resolves this lazily, on the first banner tap that reaches open.
     */
    private val deepLinkUtils: DeepLinkUtils by inject()

    override fun bind(list: List<CardData>) {
        // An empty list, or a first card without mobileBannerData, leaves the view with whatever
        // content it already had.
        val data = list.firstOrNull()?.mobileBannerData ?: return
        composeView.setContent {
            AppTheme {
                // The tablet check runs again each time the content composes, not once per holder.
                if (Utils.isTablet()) {
                    ZbMobileBannerTablet(data.mobileBannerItems, onBannerClick = { _, url -> open(url) })
                } else {
                    // Only the phone pager receives the card's auto-swipe interval; the tablet row
                    // has no interval.
                    ZbMobileBanner(
                        data.mobileBannerItems, { _, url -> open(url) },
                        autoSwipeIntervalSeconds = data.autoSwipeIntervalSeconds
                    )
                }
            }
        }
    }

    private fun open(url: String) {
        // An empty URL does nothing, so neither the deep-link handler nor the web view receives
        // it.
        if (url.isEmpty()) return
        // The web link opens only when launchDeepLink returns false; with no webViewCallback, that
        // tap is dropped.
        if (!deepLinkUtils.launchDeepLink(composeView.context, url)) webViewCallback?.openWebLink(url)
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
