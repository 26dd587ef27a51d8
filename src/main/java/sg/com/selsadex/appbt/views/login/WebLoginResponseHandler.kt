/*
 * Reacts to the result of a web login redirect. On success it resets cached campaign and keyword
 * data, reports the session's visitor and linked user IDs and a login-success event, then asks the
 * keyword repo to reload followed authors and tags. On failure it only reports the error message.
 * Dependencies are resolved lazily through Koin on first use.
 */
package sg.com.selsadex.appbt.views.login

import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.usecases.DialogTokenEmptyUseCase
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse

open class WebLoginResponseHandler : (LoginRedirectUrlResponse) -> Unit, KoinComponent {

    val loginManager: LoginManager by inject()
    private val loginAnalyticManager: LoginAnalyticManager by inject()
    private val visitorIdUseCase: VisitorIdUseCase by inject()
    private val linkedUserIdUseCase: LinkedUserIdUseCase by inject()
    private val campaignUseCase: CampaignUseCase by inject()
    private val dialogTokenEmptyUseCase: DialogTokenEmptyUseCase by inject()
    private val keywordRepo: KeywordRepo by inject()

    override fun invoke(response: LoginRedirectUrlResponse) {
        // Responses that are neither Success nor Failure pass both checks and do nothing.
        if (response is LoginRedirectUrlResponse.Success) {
            dialogTokenEmptyUseCase.markDayCountDone()
            campaignUseCase.clearData()
            // Runs before the two reload calls at the end of this branch.
            keywordRepo.clearData()
            // Both IDs are read from the login manager's current session at the moment of success.
            visitorIdUseCase.sendVisitorID(loginManager.userSession.visitorId)
            linkedUserIdUseCase.sendLinkedUserId(loginManager.userSession.linkedUserId)
            loginAnalyticManager.sendLoginSuccess()
            keywordRepo.reloadFollowedAuthorsDataIfNeeded()
            keywordRepo.reloadFollowedTagsDataIfNeeded()
        } else if (response is LoginRedirectUrlResponse.Failure) {
            loginAnalyticManager.sendLoginError(response.message)
        }
    }

}
