/*
 * Declares a suspending use case whose result is either a code string or an error message.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin

interface GetAuthCode {
    suspend fun execute(): Result

    sealed class Result {
        class Success(
            val code: String
        ) : Result()

        class Error(val message: String) : Result()
    }
}
