/*
 * Bridges a typed login request and LoginRedirectUrlActivity through the AndroidX activity-result
 * contract. createIntent packs each Input field into an extra under a string key, and parseResult
 * turns the returned result code and extras into a LoginRedirectUrlResponse. The activity must
 * read and write the same key strings, so renaming a key on one side silently breaks the round
 * trip.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.network.model.login.OAuthLoginRequest

class LoginRedirectUrlActivityContract : ActivityResultContract<LoginRedirectUrlActivityContract.Input, LoginRedirectUrlResponse>() {

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent(context, LoginRedirectUrlActivity::class.java)

        intent.putExtra("oauth-login-request", input.oAuthLoginRequest)
        intent.putExtra("request-biometric-auth-only", input.requestBiometricAuthOnly)
        intent.putExtra("show-register-page", input.showSignup)
        intent.putExtra("mailing-data", input.mailingData)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LoginRedirectUrlResponse {

        // Any result code other than RESULT_OK becomes a Failure whose message names that code,
        // whatever extras came back.
        return if (resultCode == Activity.RESULT_OK) {
            // A null intent and a missing flag both count as not succeeded.
            val succeeded = intent?.getBooleanExtra("login-request-succeeded", false) == true

            if (succeeded) {
                LoginRedirectUrlResponse.Success
            } else {
                // With RESULT_OK but no success flag, the payload extra supplies the message,
                // falling back to Unknown Error when it is absent.
                val errMsg = intent?.getStringExtra("login-request-result-payload") ?: "Unknown Error"

                LoginRedirectUrlResponse.Failure(
                    message = errMsg
                )
            }

        } else {
            LoginRedirectUrlResponse.Failure(
                message = "Login Activity returned with result code:" + resultCode
            )
        }
    }

    data class Input(
        val oAuthLoginRequest: OAuthLoginRequest,
        val requestBiometricAuthOnly: Boolean,
        val showSignup: Boolean? = false,
        val mailingData: MailingData? = MailingData()
    )
}
