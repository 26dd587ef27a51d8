/*
 * Implements GetCodeFromOkta by ignoring the given auth-code result, printing to standard output
 * and always returning the same fixed success code.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl

import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.GetCodeFromOkta

class GetCodeSuccessStub : GetCodeFromOkta {

    override suspend fun execute(result: GetAuthCode.Result): GetCodeFromOkta.Result {
        println("Login: dummy get code(2) process")
        // Blocks the running thread for 3000 ms before answering.
        Thread.sleep(3000)

        println("Login: dummy response")
        return GetCodeFromOkta.Result.Success("test-success-code")
    }
}
