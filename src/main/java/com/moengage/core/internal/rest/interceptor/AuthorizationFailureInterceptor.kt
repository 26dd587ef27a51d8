/*
 * Inspects the response already held on the chain's request and reports it to the authentication
 * handler. A success resets the handler's failure count. A 401 or 403 failure that carries the
 * auth error header passes the response's authentication data to the handler as a failure. The
 * chain always proceeds with the same request, so the response itself is not changed here.
 */
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import java.security.InvalidKeyException

/**
 * When a request fails as unauthorised, this interceptor will start the authorization process.
 */
class AuthorizationFailureInterceptor(
    private val authenticationHandler: AuthenticationHandler
) : Interceptor {
    private val logTag = "Core_RestClient_AuthorizationFailureInterceptor"

    @Throws(InvalidKeyException::class)
    override fun intercept(chain: Interceptor.Chain): InterceptorResponse {
        chain.debugLog(logTag, "intercept(): Will Retry to authorize request if required ")
        val response = chain.interceptorRequest().response
        when (response) {
            is ResponseSuccess -> {
                authenticationHandler.resetFailureCount()
            }
            is ResponseFailure -> {
                val unAuthorizedCodes = arrayOf(401, 403)
                // Both the status code and the header are required, so a 401 without the header
                // never reaches the handler.
                if (unAuthorizedCodes.contains(response.errorCode) &&
                    response.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")
                ) {
                    chain.debugLog(
                        logTag,
                        "intercept(): API Unauthorised response, try to authorize device"
                    )
                    // A matching failure with no authentication data is logged but not reported.
                    response.authenticationData?.let { data ->
                        authenticationHandler.onAuthenticationFailure(data)
                    }
                }
            }
            else -> {
                chain.debugLog(logTag, "intercept(): API Unknown response")
            }
        }
        return chain.proceed(chain.interceptorRequest())
    }
}
