package sg.com.selsadex.loginmodule.data.login

import sg.com.selsadex.network.model.login.LogoutResponse

/** The result of a logout call. */
interface ProcessLogoutCallback {
    fun onResponse(response: LogoutResponse)

    fun onFailure(error: Any)
}
