/*
 * Logout outcome: a singleton Success, or an Error with an integer code and a message.
 */
package sg.com.selsadex.app.login

public sealed class ZbLogoutResult {
    public object Success : ZbLogoutResult()
    public data class Error(
        val code: Int,
        val message: String,
    ) : ZbLogoutResult()
}
