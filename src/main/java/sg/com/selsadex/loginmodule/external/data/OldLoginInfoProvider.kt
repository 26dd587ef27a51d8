/*
 * Read-only stored credentials, device id, login type and biometric flag, plus a wasLoggedIn
 * check.
 */
package sg.com.selsadex.loginmodule.external.data

interface OldLoginInfoProvider {
    val username: String
    val password: String
    val deviceId: String
    val loginType: String
    val biometricEnabled: Boolean
    fun wasLoggedIn(): Boolean
}
