/*
 * Lets article screens ask whether to show the subscribe call-to-action button.
 */
package sg.com.selsadex.app.views.details.usecases

interface SubscribeButtonCTAUseCase : BaseArticleUseCase {
    fun isSubscribeButtonShowed(): Boolean
}
