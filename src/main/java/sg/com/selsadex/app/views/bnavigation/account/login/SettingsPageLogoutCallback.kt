/*
 * A logout callback that passes progress and errors to a LogoutSettingListener and hands server
 * responses to the injected LoginManager. The login manager, visitor-ID, linked-user-ID and
 * subscription services are resolved lazily through Koin. When userLoggedOut is called, the stored
 * identifiers are cleared and the push subscription topics are refreshed before the listener
 * updates the login display.
 */
package sg.com.selsadex.app.views.bnavigation.account.login

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.app.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LogoutCallback
import sg.com.selsadex.loginmodule.data.impl.LogoutException
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse

class SettingsPageLogoutCallback(
    private val listener: LogoutSettingListener
) : LogoutCallback, KoinComponent {
    private val loginManager: LoginManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val subscriptionManager: SubscriptionManager by inject()

    override fun logoutError(error: Throwable) {
        listener.showLogoutError(error)
        (error as? LogoutException)?.let {
            if (it.invalidDevice) loginManager.logoutSucceeded()
        }
    }

    override fun parseLoginResponse(response: LoginResponse) {
        loginManager.logoutUser()
    }

    override fun parseLogoutResponse(response: LogoutResponse) {
        loginManager.logoutSucceeded()
    }

    override fun startProcessingLogout() {
        listener.showLogoutProgressDialog(true)
    }

    override fun stopProcessingLogout() {
        listener.showLogoutProgressDialog(false)
    }

    override fun userLoggedOut() {
        // The order here is deliberate: the identifiers are cleared, then the topics are
        // refreshed, and the listener is notified last.
        visitorIdUseCase.clearVisitorID()

        linkedUserIdUseCase.clearLinkedUserId()

        subscriptionManager.updateSubscriptionTopics()

        listener.updateLogin()
    }
}
