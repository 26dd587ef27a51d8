/*
 * Reports gift-article tooltip and icon events to the activity view model, and opens the gift FAQ
 * page when the tooltip link is tapped. Visibility events carry the article detail, while close
 * and link events pass null; every event passes an empty string.
 */
package sg.com.selsadex.app.views.details.listeners

import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickTitle
import sg.com.selsadex.platformdata.models.network.ArticleDetail

class GiftArticleTooltipViewAndClickListenerImpl(viewModel: ArticleDetailsActivityViewModel,
                                                 private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase,
                                                 private val context: Context):
  TooltipObserverListener{

  /**
   * Bound reference to the view model's method, so events reach that view model without the class
   * keeping it as a field.
   */
  private val eventHandler = viewModel::sendGiftArticleButtonEvent
  override fun onTooltipView(articleDetail: ArticleDetail) {
    eventHandler(ClickTitle.TOOLTIP.value, ClickAction.VISIBLE, "", articleDetail)
  }

  override fun onCloseClicked() {
    eventHandler(ClickTitle.TOOLTIP.value, ClickAction.REMOVE, "", null)
  }

  override fun onLinkClicked() {
    eventHandler(ClickTitle.KNOW_MORE.value, ClickAction.CLICK, "", null)
    val url = context.getString(R.string.gift_faq_url)
    inAppNavigationRuleUseCase.navigate(context, url)
  }

  override fun onGiftArticleButtonView(articleDetail: ArticleDetail) {
    eventHandler(ClickTitle.ICON.value, ClickAction.VISIBLE, "", articleDetail)

  }
}
