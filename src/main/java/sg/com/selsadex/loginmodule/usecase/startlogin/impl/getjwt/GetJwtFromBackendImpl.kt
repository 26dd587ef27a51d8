/*
 * Exchanges a successful GetAuthCode result for a LoginResponse by posting the stored
 * OAuthLoginRequest, with the code filled in, through NetworkLoginInterface. Errors from the
 * network call are returned as a LoginResponse instead of being thrown.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.GetJwtFromBackend
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.OAuthLoginRequest

class GetJwtFromBackendImpl(
    private val oAuthLoginRequest: OAuthLoginRequest,
    private val networkLoginInterface: NetworkLoginInterface,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetJwtFromBackend {

    /**
     * The caller must pass a Success result, because the cast happens outside the try.
     */
    override suspend fun execute(codeResult: GetAuthCode.Result): LoginResponse {
        return withContext(ioDispatcher) {
            // Exchanges the auth code from a successful GetAuthCode result for a login response
            val code = (codeResult as GetAuthCode.Result.Success).code
            // copy leaves the held request as it was, so each call starts from the same template.
            val oAuthLoginRequestWithCode = oAuthLoginRequest.copy(authCode = code)
            try {
                // blockingGet blocks the dispatcher thread until the Rx source emits or fails.
                networkLoginInterface.postOAuthLogin(oAuthLoginRequestWithCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingGet()
            } catch (e: Exception) {
                // A failure becomes a LoginResponse built from 0, null and the exception message,
                // or "Unknown" when the message is null.
                LoginResponse(0, null, e.message ?: "Unknown")
            }
        }
    }
}
