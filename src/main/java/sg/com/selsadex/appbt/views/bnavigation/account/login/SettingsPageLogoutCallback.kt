/*
 * Relays the login module's logout events to the account screen's listener and to injected app
 * services. Start and stop events toggle the listener's progress dialog. A logout response marks
 * the logout as succeeded and unsubscribes push notifications. An error is shown and, for an
 * invalid-device LogoutException, also treated as success. The logged-out event wipes locally held
 * user data before refreshing the screen's login state.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.login

import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LogoutCallback
import sg.com.selsadex.loginmodule.data.impl.LogoutException
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse

class SettingsPageLogoutCallback(
    private val listener: LogoutSettingListener
) : LogoutCallback, KoinComponent {

    /**
     * Koin resolves each of these lazily on first use, so none is looked up until a callback runs.
     */
    private val loginManager: LoginManager by inject()
    private val subscriptionManager: SubscriptionManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val campaignUseCase: CampaignUseCase by inject()
    private val keywordRepo: KeywordRepo by inject()

    override fun logoutError(error: Throwable) {
        listener.showLogoutError(error)
        // An invalid device means the session is already gone on the server side
        if (error is LogoutException && error.invalidDevice) {
            loginManager.logoutSucceeded()
        }
    }

    /**
     * The login response is not read; receiving one only calls logoutUser.
     */
    override fun parseLoginResponse(response: LoginResponse) {
        loginManager.logoutUser()
    }

    override fun parseLogoutResponse(response: LogoutResponse) {
        loginManager.logoutSucceeded()
        subscriptionManager.unsubscribe()
    }

    /**
     * Clearing runs before updateLogin so the listener refreshes only after the previous user's
     * campaign, keyword and ID data is gone.
     */
    override fun userLoggedOut() {
        campaignUseCase.clearData()
        keywordRepo.clearData()
        visitorIdUseCase.clearVisitorID()
        linkedUserIdUseCase.clearLinkedUserId()
        listener.updateLogin()
    }

    override fun startProcessingLogout() {
        listener.showLogoutProgressDialog(true)
    }

    override fun stopProcessingLogout() {
        listener.showLogoutProgressDialog(false)
    }
}
