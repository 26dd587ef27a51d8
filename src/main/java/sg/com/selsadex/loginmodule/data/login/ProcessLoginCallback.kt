package sg.com.selsadex.loginmodule.data.login

import sg.com.selsadex.network.model.login.LoginResponse

/** The result of a login call. */
interface ProcessLoginCallback {
    fun onResponse(response: LoginResponse)

    fun onFailure(error: Throwable)
}
