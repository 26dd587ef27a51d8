/*
 * Callback contract for the gift-article flow, covering quota and login dialogs, closing, the
 * login, FAQ and subscription pages, the receive view and starting to read.
 */
package sg.com.selsadex.app.views.details.listeners

import android.view.View
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase

interface GiftArticleClickListener {

  fun onSendGiftArticleUrl(remainingQuota: Int)
  fun onShowQuotaDialog(remainingQuota: Int)
  fun onShowLoginDialog()
  fun onCloseButtonClicked()
  fun showLoginPage()
  fun showFAQPage(url: String)
  fun showSubscriptionPage(view: View, viewType: GiftArticleUseCase.GiftArticleViewType)
  fun onShowReceiveView(isGiftLinkValid: Boolean)
  fun onStartReading()
}
