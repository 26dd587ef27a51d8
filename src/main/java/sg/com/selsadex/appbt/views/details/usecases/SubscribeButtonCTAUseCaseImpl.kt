/*
 * Shows the subscribe button only to users whom LoginManager does not report as subscribers.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.loginmodule.LoginManager

class SubscribeButtonCTAUseCaseImpl(private val loginManager: LoginManager) : BaseArticleUseCaseImpl(), SubscribeButtonCTAUseCase {
    override fun isSubscribeButtonShowed(): Boolean {
        return !loginManager.isSubscriber()
    }
}
