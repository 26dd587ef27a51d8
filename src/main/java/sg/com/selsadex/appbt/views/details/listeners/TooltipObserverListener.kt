/*
 * Extends the gift-article tooltip click listener with two callbacks, each of which receives the
 * ArticleDetail.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.app.views.tooltip.GiftArticleToolTipClickListener

interface TooltipObserverListener : GiftArticleToolTipClickListener {
    fun onGiftArticleButtonView(articleDetail: ArticleDetail)

    fun onTooltipView(articleDetail: ArticleDetail)
}
