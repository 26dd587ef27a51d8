package sg.com.selsadex.loginmodule.data.login

/** The result of a JWT validity check. */
interface TokenValidationCallback {
    fun onResponse(isTokenValid: Boolean)

    fun onFailure(error: Throwable)
}
