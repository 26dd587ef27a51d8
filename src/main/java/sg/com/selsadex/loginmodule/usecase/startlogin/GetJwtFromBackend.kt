/*
 * Declares a suspending step that maps a GetAuthCode.Result to a LoginResponse, and also defines a
 * two-case Success/Error Result type.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin

import sg.com.selsadex.network.model.login.LoginResponse

interface GetJwtFromBackend {
    suspend fun execute(codeResult: GetAuthCode.Result): LoginResponse

    sealed class Result {
        object Success : Result()
        object Error : Result()
    }
}
