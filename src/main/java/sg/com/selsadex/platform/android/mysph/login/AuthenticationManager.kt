package sg.com.selsadex.platform.android.mysph.login

import androidx.activity.ComponentActivity
import kotlin.time.Duration
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * What the purchase linker asks of the sign-in: the stored login data, a JWT that is still valid, and the login
 * screen for the orders to link.
 */
interface AuthenticationManager {
    /** The signed-in user's login data, or null when nobody is signed in. */
    suspend fun getLoginData(): LoginData?

    /** Replaces the stored login data. */
    suspend fun setLoginData(loginData: LoginData)

    /** A JWT that is valid now (renewed when needed, waiting at most [timeout]), or null when signed out. */
    suspend fun getLiveJwtToken(timeout: Duration): String?

    /** Opens the login screen for [orderIds] and tells [onResult] how the login ended. */
    fun startLoginActivity(activity: ComponentActivity, orderIds: List<String>, onResult: (Result<Unit>) -> Unit)
}
