/*
 * Handles the login response by parsing the JSON with Gson and branching on NetworkUtil's
 * unauthorized check. It either blocks biometrics and reports failure, or clears campaign and
 * keyword data and reports success. Its collaborators are resolved lazily through Koin.
 */
package sg.com.selsadex.appbt

import com.google.gson.Gson
import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LoginCallback
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.util.NetworkUtil

class BTApplicationLoginCallback : LoginCallback, KoinComponent {

    private val loginManager: LoginManager by inject()
    private val campaignUseCase: CampaignUseCase by inject()
    private val keywordRepo: KeywordRepo by inject()

    override fun parseLoginResponse(response: String) {
        val loginResponse = Gson().fromJson(response, LoginResponse::class.java)
        if (NetworkUtil.isUnauthorized(loginResponse)) {
            // The biometric status is set before loginFailed runs, so it is already updated when
            // failure is reported.
            loginManager.biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
            loginManager.loginFailed(loginResponse.message)
        } else {
            // Both stores are cleared before loginSucceeded is called.
            campaignUseCase.clearData()
            keywordRepo.clearData()
            loginManager.loginSucceeded()
        }
    }

    override fun silentAuthentication(
        loginType: String,
        error: ExpiryException
    ) {
        stopProcessingLogin()
        loginError(error)
    }
}
