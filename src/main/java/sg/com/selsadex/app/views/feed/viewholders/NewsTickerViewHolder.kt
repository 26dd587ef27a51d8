package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.compose.NewsTicker
import sg.com.selsadex.app.views.compose.NewsTickerTablet
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The home feed's news ticker row (CardType.NEWS_TICKER): the ticker, in its tablet form on tablets.
 * The term and a headline open their links as the app's deep links, else as web links.
 */
class NewsTickerViewHolder(
    private val composeView: ComposeView,
    private val webViewCallback: WebViewCallback?
) : BaseViewHolder(composeView), KoinComponent {

    private val deepLinkUtils: DeepLinkUtils by inject()

    override fun bind(list: List<CardData>) {
        val data = list.firstOrNull()?.newsTickerData ?: return
        composeView.setContent {
            // The ticker rotates over its articles, so a ticker without articles shows nothing.
            if (data.articles.isNotEmpty()) AppTheme {
                if (Utils.isTablet()) {
                    NewsTickerTablet(data, { _, _ -> open(data.termUrl) }, { url, _ -> open(url) }, {}, {})
                } else {
                    NewsTicker(data, { _, _ -> open(data.termUrl) }, { url, _ -> open(url) }, {})
                }
            }
        }
    }

    private fun open(url: String?) {
        if (url.isNullOrEmpty()) return
        if (!deepLinkUtils.launchDeepLink(composeView.context, url)) webViewCallback?.openWebLink(url)
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
