package devicelimit

import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewImpl
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.network.model.GiftArticleQuotaData

/**
 * A no-argument action of the gift-article drawer; [kind] selects it: 4 opens the subscription page
 * for the drawer's view type, 5 asks for the gift link and reports the remaining quota.
 */
class DeviceLimitConfirmAction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (third as ArticleDetailsActivityViewModel).giftArticleDrawerInfo.value?.let {
                (first as GiftArticleClickListener).showSubscriptionPage(
                    (second as ArticleDetailsActivityViewImpl).binding.giftArticleComposeView,
                    it.viewType
                )
            }
            5 -> {
                (first as ArticleDetailsActivityViewModel).generateGiftArticleUrl()
                (second as GiftArticleClickListener).onSendGiftArticleUrl((third as GiftArticleQuotaData?)?.remainingQuota ?: 0)
            }
        }
    }
}
