/*
 * Sends Firebase click events for the gamification popup and the campaign banner. Each event
 * starts from a builder that carries article data when currentArticleDetailDisplay is set, or
 * plain click data otherwise. It then gets a category derived from the campaign's analytics
 * category name and an action, and is sent through the inherited sendClickEvents. Callers set
 * currentArticleDetailDisplay first so that events describe the article on screen.
 */
package sg.com.selsadex.appbt.views.details.gamification

import com.google.firebase.analytics.FirebaseAnalytics
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import sg.com.selsadex.appbt.domains.AnalyticBuilder
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.GamificationAnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail

class GamificationAnalyticManagerImpl(
    firebaseAnalytics: FirebaseAnalytics,
    private val campaignUseCase: CampaignUseCase,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(
    firebaseAnalytics
), GamificationAnalyticManager {

    /**
     * Null means no article is shown, and events then fall back to plain click data.
     */
    override var currentArticleDetailDisplay: ArticleDetail? = null

    private fun createAnalyticBuilder(): AnalyticBuilder =
        currentArticleDetailDisplay?.let {
            analyticHelper.createArticleClickData(it)
        } ?: analyticHelper.createClickData()

    override fun sendAlertCancelClicked() {
        sendClickEvents(
            createAnalyticBuilder()
                .setClickCategory(buildPopupCategory())
                .setClickAction(ClickAction.CANCEL)
        )
    }

    override fun sendAlertDisplayed() {
        sendClickEvents(
            createAnalyticBuilder()
                .setClickCategory(buildPopupCategory())
                .setClickAction(ClickAction.VISIBLE)
        )
    }

    override fun sendAlertLetsGoClicked() {
        sendClickEvents(
            createAnalyticBuilder()
                .setClickCategory(buildPopupCategory())
                .setClickAction(ClickAction.CLICK)
        )
    }

    override fun sendBannerClicked(campaignPage: CampaignPage) {
        // Lowercased so that banner categories match the casing of the popup categories.
        val category = campaignUseCase.getAnalyticsCategoryName().lowercase()

        sendClickEvents(
            if (campaignPage == CampaignPage.Section) {
                analyticHelper.createClickData()
                    .setClickCategory(category)
                    .setClickAction(ClickAction.CLICK)
                    .setClickLabel(ScreenName.MENU.value)
            } else {
                createAnalyticBuilder()
                    .setClickCategory(category)
                    .setClickAction(ClickAction.CLICK)
            }
        )
    }

    /**
     * For example, a category name of "Quiz" yields "quiz popup", which all three popup events
     * share.
     */
    private fun buildPopupCategory() = campaignUseCase.getAnalyticsCategoryName().lowercase() +
            " popup"

}
