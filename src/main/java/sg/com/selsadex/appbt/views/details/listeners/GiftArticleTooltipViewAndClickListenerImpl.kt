/*
 * Reports gift article button and tooltip events as analytics through the activity view model, and
 * opens the gift FAQ page in a custom tab when its link is clicked. Every callback sends its event
 * through one function reference to the view model, passing a title, an action, an empty string
 * and an optional article detail.
 */
package sg.com.selsadex.appbt.views.details.listeners

import android.content.Context
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickTitle
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel

class GiftArticleTooltipViewAndClickListenerImpl(
    viewModel: ArticleDetailsActivityViewModel,
    private val webViewUtil: WebViewUtil,
    private val context: Context,
) : TooltipObserverListener {
    /**
     * The reference is bound once to the view model given at construction, so all events go
     * through that instance.
     */
    private val event = viewModel::sendGiftArticleButtonEvent

    override fun onGiftArticleButtonView(articleDetail: ArticleDetail) {
        event(ClickTitle.ICON.value, ClickAction.VISIBLE, "", articleDetail)
    }

    override fun onLinkClicked() {
        event(ClickTitle.KNOW_MORE.value, ClickAction.CLICK, "", null)
        // The FAQ URL includes the Traditional Chinese language parameter only when that locale is
        // enabled; otherwise the URL without a language parameter is used.
        val url = if (LocaleManager.isChineseTraditionalLanguageEnabled()) {
            "https://www.news.example/faq?lang=tc&platform=android&tab=gift"
        } else {
            "https://www.news.example/faq?platform=android&tab=gift"
        }
        webViewUtil.launchCustomTab(context, url)
    }

    override fun onTooltipView(articleDetail: ArticleDetail) {
        event(ClickTitle.TOOLTIP.value, ClickAction.VISIBLE, "", articleDetail)
    }

    override fun onCloseClicked() {
        // Close and link events pass null for the article detail, since these callbacks receive
        // none.
        event(ClickTitle.TOOLTIP.value, ClickAction.REMOVE, "", null)
    }
}
