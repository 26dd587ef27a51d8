/*
 * Adds JwtHelper's token as a Bearer header to OkHttp requests and handles 401 replies. A token is
 * attached only when it is non-empty and the user is logged in or the URL contains
 * "extendsession"; otherwise handleEmptyToken decides. A 401 that NetworkUtil reads as an expired
 * token gets one retry with a fresh token. That token comes from purchase re-verification for auth
 * type "IAP", or from the subclass's executeRefreshLogin otherwise. Other 401 kinds only notify
 * JwtHelper and return the reply as is.
 */
package sg.com.selsadex.network.interceptors.jwt

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.util.NetworkUtil
import timber.log.Timber

abstract class BaseJwtInterceptor(
    val jwtHelper: JwtHelper
) : Interceptor {

    /**
     * Synchronized on the instance, so concurrent requests wait here, including through any
     * blocking refresh, instead of refreshing in parallel.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val jwtResponse: String = jwtHelper.currentJwt()
        val currentAuthType: String = jwtHelper.currentAuthType()
        var response: Response

        if ((jwtHelper.isUserLoggedIn() || originalRequest.url.toString().contains("extendsession"))
            && jwtResponse.isNotEmpty()
        ) {
            Timber.d("Inserting tokens")
            val request = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer $jwtResponse")
            response = chain.proceed(request.build())

            Timber.d("Handling response")
            if (response.code == 401) {
                response = if (NetworkUtil.isTokenExpired(response)) {
                    if (currentAuthType == "IAP") {
                        retryWithVerifiedPurchaseToken(chain, response)
                    } else {
                        refreshLoginAndRetry(chain, response)
                    }
                } else if (NetworkUtil.isUnauthorized(response)) {
                    jwtHelper.onRefreshNotAuthorized()
                    response
                } else if (NetworkUtil.isQuotaExceeded(response)) {
                    jwtHelper.onRefreshQuotaExceeded()
                    response
                } else if (NetworkUtil.isInvalidSession(response)) {
                    jwtHelper.onInvalidSession()
                    response
                } else {
                    response
                }
            } else {
                Timber.d("Returning response")
                response
            }
        } else {
            response = handleEmptyToken(chain, originalRequest)
        }

        return response
    }

    /**
     * By default the request goes out unchanged, without an Authorization header.
     */
    open fun handleEmptyToken(chain: Interceptor.Chain, originalRequest: Request): Response {
        return chain.proceed(originalRequest)
    }

    fun retryWithVerifiedPurchaseToken(chain: Interceptor.Chain, response: Response): Response {
        // Blocks this thread until re-verification completes; the cast throws if the call yields
        // another type.
        val verifyPurchaseResponse = jwtHelper.getNetworkInterface().postVerifyPurchase(jwtHelper.reVerifyPurchaseCredentials()).blockingGet() as VerifyPurchaseResponse

        if (verifyPurchaseResponse.data != null && verifyPurchaseResponse.data.token.isNotEmpty()) {
            val newToken = verifyPurchaseResponse.data.token
            jwtHelper.onNewToken(verifyPurchaseResponse)

            val newRequest = chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
            // The failed reply's body is closed before the single retry so its connection is
            // released.
            response.body?.close()
            return chain.proceed(newRequest)
        }
        // Without data or with an empty token, the original 401 reply is returned.
        return response
    }

    fun refreshLoginAndRetry(chain: Interceptor.Chain, response: Response): Response {
        Timber.d("Executing refresh login")
        val loginResponse = executeRefreshLogin()
        // Code 424 counts as failure even when a token came back.
        if (loginResponse.code != 424 &&
            loginResponse.data != null &&
            loginResponse.data.token
            .isNotEmpty()
        ) {
            val newToken = loginResponse.data.token
            Timber.d("Saving new token")
            jwtHelper.onNewToken(loginResponse)
            val newRequest = chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
            response.body?.close()
            return chain.proceed(newRequest)
        } else if (NetworkUtil.isQuotaExceeded(loginResponse)) {
            jwtHelper.onRefreshQuotaExceeded()
        } else if (NetworkUtil.refreshTokenHasExpired(loginResponse) || NetworkUtil.isUnauthorized(loginResponse)) {
            jwtHelper.onRefreshNotAuthorized()
        } else if (jwtHelper.extendSessionCredentials().refreshToken.isEmpty() || jwtHelper.currentJwt().isEmpty()) {
            jwtHelper.onRefreshTokenEmpty()
        }
        return response
    }

    /**
     * Runs synchronously on the request thread and must return a LoginResponse for the checks in
     * refreshLoginAndRetry.
     */
    abstract fun executeRefreshLogin(): LoginResponse
}
