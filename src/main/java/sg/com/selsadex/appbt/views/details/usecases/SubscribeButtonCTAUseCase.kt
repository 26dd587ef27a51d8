/*
 * Contract deciding whether the article screen shows a subscribe button.
 */
package sg.com.selsadex.appbt.views.details.usecases

interface SubscribeButtonCTAUseCase : BaseArticleUseCase {
    fun isSubscribeButtonShowed(): Boolean
}
