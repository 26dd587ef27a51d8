/*
 * Callbacks for the gift-article flow: the receive view, start reading, sending a link with
 * remaining quota, login and quota dialogs, subscription, FAQ and login pages, and closing.
 */
package sg.com.selsadex.appbt.views.details.listeners

import android.view.View
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase

interface GiftArticleClickListener {
    fun onShowReceiveView(isGiftLinkValid: Boolean)
    fun onStartReading()
    fun onSendGiftArticleUrl(remainingQuota: Int)
    fun onShowLoginDialog()
    fun onShowQuotaDialog(remainingQuota: Int)
    fun showSubscriptionPage(view: View, viewType: GiftArticleUseCase.GiftArticleViewType)
    fun showFAQPage(url: String)
    fun showLoginPage()
    fun onCloseButtonClicked()
}
