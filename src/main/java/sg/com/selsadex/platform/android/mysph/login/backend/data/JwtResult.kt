/*
 * Holds either a JWT and refresh token pair, or the failure's throwable.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

sealed class JwtResult {
    class Success(val jwtToken: String, val refreshToken: String) : JwtResult()
    class Error(val throwable: Throwable) : JwtResult()
}
