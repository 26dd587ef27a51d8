/*
 * Outcome of the login redirect activity: a singleton Success, or a Failure carrying a message.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

sealed class LoginRedirectUrlResponse {

    object Success : LoginRedirectUrlResponse()

    class Failure(
            val message: String
    ) : LoginRedirectUrlResponse()

}
