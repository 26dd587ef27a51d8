/*
 * Launches the login activity with an optional flow config and order IDs, then turns the result
 * code and extras it finishes with into Canceled, Success or Failure.
 */
package sg.com.selsadex.platform.android.mysph.login.views

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import sg.com.selsadex.platform.android.mysph.login.LoginFlowConfig

/**
 * [ActivityResultContract] for invoking [LoginActivity].
 */
class LoginActivityContract : ActivityResultContract<LoginActivityContract.Input?, LoginActivityResponse>() {

    /**
     * Provide data to be passed into [LoginActivity].
     *
     * @param loginFlowConfig [LoginFlowConfig] to configure the login UI.
     * @param orderIds The order IDs. This is optional.
     */
    data class Input(
        val loginFlowConfig: LoginFlowConfig = LoginFlowConfig(),
        val orderIds: List<String>? = null
    )

    /**
     * Intent extra keys that the activity and this contract must share to pass input and results.
     */
    companion object {
        const val LOGIN_REQUEST_SUCCEEDED = "login-request-succeeded"
        const val LOGIN_REQUEST_RESULT_PAYLOAD = "login-request-result-payload"
        const val LOGIN_FLOW_CONFIG = "login-flow-config"
        const val LOGIN_REQUEST_ORDER_IDS = "login-request-order-ids"
        const val LOGIN_REQUEST_ERROR_MESSAGE = "login-request-error-message"
    }

    override fun createIntent(context: Context, input: Input?): Intent =
        Intent(context, LoginActivity::class.java).apply {
            // With null input the intent carries no extras; null order IDs are stored as a null
            // list, and a list is copied into an ArrayList because the string-list extra takes
            // that type.
            input?.run {
                putExtra(LOGIN_FLOW_CONFIG, this.loginFlowConfig)
                putStringArrayListExtra(LOGIN_REQUEST_ORDER_IDS, orderIds?.let { ArrayList(it) })
            }
        }

    /**
     * Any other code becomes a failure that names it; for example, code 1 gives "Login activity
     * finished with result code:1".
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LoginActivityResponse = when (resultCode) {
        Activity.RESULT_CANCELED -> LoginActivityResponse.Canceled

        Activity.RESULT_OK -> {
            // RESULT_OK alone is not success: the boolean extra must be true, and a null intent
            // counts as failure.
            if (intent?.getBooleanExtra(LOGIN_REQUEST_SUCCEEDED, false) == true) {
                LoginActivityResponse.Success
            } else {
                LoginActivityResponse.Failure(intent?.getStringExtra(LOGIN_REQUEST_RESULT_PAYLOAD) ?: "Login activity failed with no error message")
            }
        }

        else -> LoginActivityResponse.Failure("Login activity finished with result code:$resultCode")
    }
}
