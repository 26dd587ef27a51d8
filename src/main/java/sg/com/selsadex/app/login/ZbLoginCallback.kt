/*
 * Receives a login outcome as two calls without arguments: success or failure.
 */
package sg.com.selsadex.app.login

/**
 * Callback for the login result.
 */
public interface ZbLoginCallback {
    public fun loginSuccess()
    public fun loginFailed()
}
