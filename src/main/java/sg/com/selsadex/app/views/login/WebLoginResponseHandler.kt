/*
 * Reacts to the result of a web login redirect. On success it marks the dialog token day count
 * done, sends the visitor id and linked user id read from the login manager's session, records a
 * success analytics event and refreshes push subscription topics. On failure it records the error
 * message. All dependencies are resolved lazily from Koin through inject().
 */
package sg.com.selsadex.app.views.login

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.usecases.DialogTokenEmptyUseCase
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse

/**
 * The class is itself a function of LoginRedirectUrlResponse, so an instance can be passed
 * directly as the redirect callback.
 */
open class WebLoginResponseHandler : KoinComponent, (LoginRedirectUrlResponse) -> Unit {

    /**
     * Public, unlike the other dependencies; resolved from Koin on first access.
     */
    val loginManager: LoginManager by inject()
    private val loginAnalyticManager: LoginAnalyticManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val dialogTokenEmptyUseCase: DialogTokenEmptyUseCase by inject()
    private val subscriptionManager: SubscriptionManager by inject()


    override fun invoke(response: LoginRedirectUrlResponse) {
        when (response) {
            is LoginRedirectUrlResponse.Success -> {
                // mark day count done for dialog token
                dialogTokenEmptyUseCase.markDayCountDone()
                // Send visitorId
                visitorIdUseCase.sendVisitorID(loginManager.userSession.visitorId)
                // Send linkedUserId
                linkedUserIdUseCase.sendLinkedUserId(loginManager.userSession.linkedUserId)
                // Reports the same session visitor id that was sent above.
                loginAnalyticManager.sendLoginSuccess(loginManager.userSession.visitorId)
                subscriptionManager.updateSubscriptionTopics()
            }

            is LoginRedirectUrlResponse.Failure -> {
                // Failure only records the message and leaves the token count, ids and
                // subscriptions untouched.
                loginAnalyticManager.sendLoginError(response.message)
            }
        }
    }
}
