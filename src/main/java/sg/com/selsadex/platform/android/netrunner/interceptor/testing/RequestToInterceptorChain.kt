/*
 * Wraps a Request in a stub Interceptor.Chain for testing interceptors without a network:
 * request() returns the wrapped request and proceed passes the interceptor's request to
 * withResponse.
 */
package sg.com.selsadex.platform.android.netrunner.interceptor.testing

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * By default proceed answers with a 200 HTTP/1.1 response with an empty message, built around the
 * request it was given.
 */
fun Request.toInterceptorChain(
    withResponse: (Request) -> Response = { request ->
        Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .message("")
            .request(request)
            .build()
    }
): Interceptor.Chain {
    val subjectRequest = this
    return object : Interceptor.Chain {
        override fun call(): Call {
            // No real Call backs this chain, so an interceptor that asks for one fails here.
            throw UnsupportedOperationException()
        }

        override fun connectTimeoutMillis(): Int {
            return 0
        }

        override fun connection(): Connection? {
            return null
        }

        override fun readTimeoutMillis(): Int {
            return 0
        }

        override fun request(): Request {
            return subjectRequest
        }

        override fun proceed(request: Request): Response {
            return withResponse(request)
        }

        /**
         * Timeout changes are ignored: the same chain is returned, and the timeout getters keep
         * returning 0.
         */
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return this
        }

        override fun withReadTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return this
        }

        override fun withWriteTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain {
            return this
        }

        override fun writeTimeoutMillis(): Int {
            return 0
        }
    }
}
