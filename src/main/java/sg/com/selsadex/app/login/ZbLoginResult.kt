/*
 * Login outcome: a singleton Success, or a Failure carrying the thrown exception.
 */
package sg.com.selsadex.app.login

public sealed class ZbLoginResult {
    public object Success : ZbLoginResult()
    public data class Failure(val exception: Throwable) : ZbLoginResult()
}
