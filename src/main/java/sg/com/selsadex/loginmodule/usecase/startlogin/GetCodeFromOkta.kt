/*
 * Declares a suspending step that consumes a GetAuthCode.Result and returns a code string or a
 * payload-free Error; @Throws exposes InterruptedException to Java callers.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin

interface GetCodeFromOkta {
    @Throws(InterruptedException::class)
    suspend fun execute(result: GetAuthCode.Result): Result

    sealed class Result {
        class Success(val code: String) : Result()
        object Error : Result()
    }
}
