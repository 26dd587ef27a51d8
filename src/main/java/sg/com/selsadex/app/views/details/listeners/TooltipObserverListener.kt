/*
 * Adds callbacks for when a tooltip or gift-article button is viewed for an article, on top of the
 * gift tooltip click listener.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.app.views.tooltip.GiftArticleToolTipClickListener
import sg.com.selsadex.platformdata.models.network.ArticleDetail

interface TooltipObserverListener: GiftArticleToolTipClickListener {
    fun onTooltipView(articleDetail: ArticleDetail)
    fun onGiftArticleButtonView(articleDetail: ArticleDetail)
}
