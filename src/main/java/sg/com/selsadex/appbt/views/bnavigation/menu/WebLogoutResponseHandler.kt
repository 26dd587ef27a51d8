/*
 * Reacts to the result of an OAuth logout by hiding the progress dialog and then either reporting
 * the failure or clearing local session data. Because it implements a function type, it can be
 * passed straight in wherever a logout callback is expected. The listener is optional. With a null
 * listener, the UI steps are skipped but the clearing steps still run.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.OAuthLogoutResponse

class WebLogoutResponseHandler constructor(private val logoutSettingListener: LogoutSettingListener?) :
    (OAuthLogoutResponse) -> Unit, KoinComponent {
    private val loginManager: LoginManager by inject()
    private val subscriptionManager: SubscriptionManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val campaignUseCase: CampaignUseCase by inject()
    private val keywordRepo: KeywordRepo by inject()

    override fun invoke(oAuthLogoutResponse: OAuthLogoutResponse) {
        // Hidden first so the dialog closes on both the failure and the success path.
        logoutSettingListener?.showLogoutProgressDialog(false)

        // Any response that is not a Failure is treated as a successful logout.
        if (oAuthLogoutResponse is OAuthLogoutResponse.Failure) {
            // Only the message is wrapped. No local data is cleared on this path, so session state
            // stays as it was.
            logoutSettingListener?.showLogoutError(Throwable(oAuthLogoutResponse.message))
        } else {
            // The login manager records the logout before the subscription, campaign, keyword,
            // visitor ID and linked user ID data are cleared.
            loginManager.logoutSucceeded()
            subscriptionManager.unsubscribe()
            campaignUseCase.clearData()
            keywordRepo.clearData()
            visitorIdUseCase.clearVisitorID()
            linkedUserIdUseCase.clearLinkedUserId()
            // The listener is told to refresh only after every clearing step has run.
            logoutSettingListener?.updateLogin()
        }
    }
}
