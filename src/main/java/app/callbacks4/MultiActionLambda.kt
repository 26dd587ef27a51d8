package app.callbacks4

import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.network.model.GiftArticleQuotaData

/**
 * A no-argument action of the gift-article drawer; [kind] selects it: 11 opens the gift FAQ page,
 * 12 shows the quota dialog with the remaining quota.
 */
class MultiActionLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (first as GiftArticleClickListener).showFAQPage((second as Context).getString(R.string.gift_faq_url))
            12 -> (first as GiftArticleClickListener).onShowQuotaDialog((second as GiftArticleQuotaData?)?.remainingQuota ?: 0)
        }
    }
}
