/*
 * One-off outcome of a session purge: Success carries the login response, Error carries a message.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import sg.com.selsadex.network.model.login.LoginResponse

sealed class QuotaExceededEvent {
    class Success(val loginResponse: LoginResponse) : QuotaExceededEvent()
    class Error(val message: String) : QuotaExceededEvent()
}
