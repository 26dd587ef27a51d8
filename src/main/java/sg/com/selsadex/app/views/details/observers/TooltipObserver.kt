/*
 * Reacts to article display actions, acting only on NativePremium or NativeFree actions whose
 * article is paid. The first time such an article is seen, checked through a persisted flag, it
 * writes the flag and calls onTooltipView. Every paid article then calls onGiftArticleButtonView.
 * Because the flag lives in storage, the tooltip callback fires once across observer instances
 * that share the same StorageProvider.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl
import sg.com.selsadex.app.views.details.fragments.ArticleDisplayAction
import sg.com.selsadex.app.views.details.listeners.TooltipObserverListener
import sg.com.selsadex.app.views.tooltip.GiftArticleToolTip
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platformdata.models.network.ArticleDetail

class TooltipObserver(
    private val encryptedSharedPreference: StorageProvider,
    private val rootView: ArticleDetailsFragmentViewDefaultImpl,
    private val fragmentManager: FragmentManager,
    val listener: TooltipObserverListener
) : Observer<ArticleDisplayAction> {
    companion object {
        /**
         * Storage key of the shown flag; once it is true, onTooltipView is no longer called
         * through this key.
         */
        const val GIFT_TOOLTIP_DIALOG_SHOWN = "gift_tooltip_dialog_shown"
    }

    /**
     * Written and read only inside the global layout listener.
     */
    private var tooltipShown: Boolean = false
    private var giftToolTip: GiftArticleToolTip? = null

    override fun onChanged(value: ArticleDisplayAction) {
        // Stays null for other action types or for unpaid articles, which makes the whole call do
        // nothing.
        var articleDetail: ArticleDetail? = null

        if (value is ArticleDisplayAction.NativePremium) {
            if (value.articleDetail.isPaid) articleDetail = value.articleDetail
        } else if (value is ArticleDisplayAction.NativeFree) {
            if (value.articleDetail.isPaid) articleDetail = value.articleDetail
        }

        if (articleDetail != null) {
            // The default of false means fresh storage lets the tooltip show.
            val isTooltipShown = encryptedSharedPreference.getBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, false)

            if (!isTooltipShown) {
                rootView.rootView?.let { view ->
                    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.giftLayout)

                    constraintLayout.viewTreeObserver.addOnGlobalLayoutListener {
                        if (!tooltipShown) {
                            tooltipShown = true // 确保 Tooltip 仅显示一次
                        }
                    }
                }

                // 显示之后就记录 这样不会多发tooltip
                encryptedSharedPreference.setBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, true)
                // The flag is already stored before the listener runs, so a second paid article
                // never reaches this call.
                listener.onTooltipView(articleDetail) // 调用监听器的方法
            }

            // Reached for every paid article, whether or not the tooltip was shown; articleDetail
            // is non-null here because of the check above.
            listener.onGiftArticleButtonView(articleDetail!!) // 调用监听器的方法
        }
    }
}
