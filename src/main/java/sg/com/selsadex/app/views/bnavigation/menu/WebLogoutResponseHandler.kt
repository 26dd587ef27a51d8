/*
 * Handles the result of a web OAuth logout: it hides the logout progress dialog, then either
 * reports the failure to the listener or clears the local login state and asks the listener to
 * refresh. Its collaborators are injected lazily from Koin on first use.
 */
package sg.com.selsadex.app.views.bnavigation.menu

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.app.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.app.views.login.LoginAnalyticManager
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.OAuthLogoutResponse

class WebLogoutResponseHandler(val logoutSettingListener: LogoutSettingListener?) :
    Function1<OAuthLogoutResponse, Unit>, KoinComponent {

    private val loginManager: LoginManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val loginAnalyticManager: LoginAnalyticManager by inject()
    private val subscriptionManager: SubscriptionManager by inject()

    override fun invoke(oAuthLogoutResponse: OAuthLogoutResponse) {
        // The dialog is hidden before branching, so it closes on both failure and success. A null
        // listener skips only the UI calls, not the cleanup.
        logoutSettingListener?.showLogoutProgressDialog(false)
        when (oAuthLogoutResponse) {
            is OAuthLogoutResponse.Failure -> {
                logoutSettingListener?.showLogoutError(Throwable(oAuthLogoutResponse.message))
            }

            else -> {
                // Any response that is not Failure counts as success. The login manager, visitor
                // ID and linked user ID are reset before the analytics event, the subscription
                // topic update and the UI refresh.
                loginManager.logoutSucceeded()
                visitorIdUseCase.clearVisitorID()
                linkedUserIdUseCase.clearLinkedUserId()
                loginAnalyticManager.sendLogoutSuccess()
                subscriptionManager.updateSubscriptionTopics()
                logoutSettingListener?.updateLogin()
            }
        }
    }
}
