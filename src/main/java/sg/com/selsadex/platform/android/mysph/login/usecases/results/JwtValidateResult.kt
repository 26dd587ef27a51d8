/*
 * Token validation outcomes: valid, rejected with a required code, skipped for a given reason, or
 * an unhandled failure whose code may be null.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

sealed class JwtValidateResult {

    data object ValidToken: JwtValidateResult()

    data class InvalidToken(val code: Int, val message: String = ""): JwtValidateResult()

    data class ValidateNotRequired(val reason: ValidateNotRequiredReasons): JwtValidateResult()

    data class ErrorUnhandled(val code: Int? = null, val message: String = ""): JwtValidateResult()
}
