package sg.com.selsadex.appbt.views.login.port.impl

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The login that an earlier version of the app kept in its default preferences, for LoginManager
 * to import once.
 */
class OldLoginInfoProvider(context: Context) :
    sg.com.selsadex.loginmodule.external.data.OldLoginInfoProvider {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override val username: String get() = preferences.getString(KEY_USERNAME, null).orEmpty()
    override val password: String get() = preferences.getString(KEY_PASSWORD, null).orEmpty()
    override val deviceId: String get() = preferences.getString(KEY_DEVICE_ID, null).orEmpty()
    override val loginType: String get() = preferences.getString(KEY_LOGIN_TYPE, null).orEmpty()
    override val biometricEnabled: Boolean get() = preferences.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    override fun wasLoggedIn(): Boolean =
        preferences.getBoolean(KEY_LOGGED_IN, false) && username.isNotEmpty()

    private companion object {
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_LOGIN_TYPE = "login_type"
        const val KEY_BIOMETRIC_ENABLED = "biometric_enabled"
        const val KEY_LOGGED_IN = "logged_in"
    }
}
