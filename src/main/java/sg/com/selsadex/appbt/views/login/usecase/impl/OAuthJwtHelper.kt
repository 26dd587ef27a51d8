package sg.com.selsadex.appbt.views.login.usecase.impl

import android.content.SharedPreferences
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.GetJwtFromBackend
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest

/**
 * The OAuth sign-in's helper: the session is extended with the stored refresh token, and a missing
 * refresh token asks the reader to sign in again. Its token comes from the OAuth exchange
 * ([GetJwtFromBackend]); its own requests carry the login manager's API key.
 */
class OAuthJwtHelper(
    loginManager: LoginManager,
    getJwtTokenUseCase: GetJwtFromBackend,
    sharedPreferences: SharedPreferences
) : NativeLoginJwtHelper(loginManager, loginManager.getApiKeyUseCase, sharedPreferences) {

    override fun extendSessionCredentials(): OAuthExtendSessionRequest =
        loginManager.oAuthLoginRequest.makeOAuthExtendSessionRequest(loginManager.refreshToken)

    override fun onRefreshTokenEmpty() = loginManager.promptDialogTokenEmpty()
}
