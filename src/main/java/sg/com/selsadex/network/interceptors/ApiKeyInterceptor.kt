/*
 * Adds an API key from GetApiKeyUseCase to each outgoing request, either as a header or as a query
 * parameter named apiKeyName; when the use case yields null, the request goes on unchanged.
 */
package sg.com.selsadex.network.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class ApiKeyInterceptor(
    private val apiKeyName: String,
    private val getApiKeyUseCase: GetApiKeyUseCase,
    private val insertStrategy: ApiKeyInsertStrategy = ApiKeyInsertStrategy.HEADER
) : Interceptor {

  companion object {
    enum class ApiKeyInsertStrategy { HEADER, QUERY_PARAM }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val interceptedRequest = chain.request()
    // runBlocking holds the OkHttp call thread until the use case returns.
    val encodedApiKey = runBlocking { getApiKeyUseCase.execute() } ?: return chain.proceed(interceptedRequest)

    val request = when (insertStrategy) {
      // addHeader appends, so an existing header with this name is kept alongside.
      ApiKeyInsertStrategy.HEADER -> interceptedRequest.newBuilder().addHeader(apiKeyName, encodedApiKey).build()
      ApiKeyInsertStrategy.QUERY_PARAM -> {
        val httpUrl = interceptedRequest
            .url
            .newBuilder()
            .addQueryParameter(apiKeyName, encodedApiKey)
            .build()

        interceptedRequest
            .newBuilder()
            .url(httpUrl)
            .build()
      }
    }

    return chain.proceed(request)
  }

}
