/*
 * Shows the subscribe button exactly when loginManager reports a non-subscriber. The check is not
 * cached, so each call asks again.
 */
package sg.com.selsadex.app.views.details.usecases

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.loginmodule.LoginManager

@StabilityInferred(parameters = 0)
class SubscribeButtonCTAUseCaseImpl(private val loginManager: LoginManager) :
    BaseArticleUseCaseImpl(),
    SubscribeButtonCTAUseCase {

    override fun isSubscribeButtonShowed(): Boolean {
        return !loginManager.isSubscriber()
    }
}
