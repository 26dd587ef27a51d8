/*
 * Contract for campaign banner and alert analytics, also holding a mutable, nullable article
 * detail currently on display.
 */
package sg.com.selsadex.appbt.domains.analytic

import com.selsadex.rewardsmodule.model.CampaignPage
import sg.com.selsadex.appbt.model.ArticleDetail

interface GamificationAnalyticManager {
    var currentArticleDetailDisplay: ArticleDetail?
    fun sendBannerClicked(campaignPage: CampaignPage)
    fun sendAlertDisplayed()
    fun sendAlertCancelClicked()
    fun sendAlertLetsGoClicked()
}
