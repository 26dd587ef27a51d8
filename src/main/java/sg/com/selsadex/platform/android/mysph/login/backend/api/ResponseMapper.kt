/*
 * Turns Retrofit responses into response objects for both success and error replies. A 200 returns
 * the parsed body, and a 200 with no body throws EmptyResponseException. Any other status parses
 * the raw error body as JSON into the same type. For the login, logout, device and token types,
 * the HTTP status is copied into the result's code field. If parsing fails, the error body is
 * closed and the exception is rethrown, so callers get either a typed object or an exception.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import retrofit2.Response
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.exceptions.EmptyResponseException

@Instrumented
class ResponseMapper {

    /**
     * Generic form: on a non-200 status the result is whatever Gson builds from the error JSON,
     * and no status code is set on it.
     */
    fun <T> map(response: Response<T>, clazz: Class<T>): T =
        when (response.code()) {
            // Only 200 counts as success here; any other 2xx status goes down the error-body path.
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                // Gson returns null when given a null string, so a missing error body yields null
                // here rather than an exception.
                Gson().fromJson(response.errorBody()?.string(), clazz)
            } catch (e: Exception) {
                // Runs only when reading or parsing throws, so the error body is released before
                // the exception reaches the caller.
                response.errorBody()?.close()
                throw e
            }
        }

    /**
     * Unlike the generic map, this copies the HTTP status into code. For example, a 424 reply
     * yields an object whose code is 424, which the responseStatus extension then reads.
     */
    fun map(response: Response<IdpfLoginResponse>): IdpfLoginResponse =
        when (response.code()) {
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                (Gson().fromJson(response.errorBody()?.string(), IdpfLoginResponse::class.java) ?: IdpfLoginResponse())
                    .copy(code = response.code())
            } catch (e: Exception) {
                response.errorBody()?.close()
                throw e
            }
        }

    fun mapLogout(response: Response<IdpfLogoutResponse>): IdpfLogoutResponse =
        when (response.code()) {
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                Gson()
                    .fromJson(response.errorBody()?.string(), IdpfLogoutResponse::class.java)
                    .copy(code = response.code())
            } catch (e: Exception) {
                response.errorBody()?.close()
                throw e
            }
        }

    fun mapCheckDevice(response: Response<IdpfCheckDeviceResponse>): IdpfCheckDeviceResponse =
        when (response.code()) {
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                Gson()
                    .fromJson(response.errorBody()?.string(), IdpfCheckDeviceResponse::class.java)
                    .copy(code = response.code())
            } catch (e: Exception) {
                response.errorBody()?.close()
                throw e
            }
        }

    fun mapValidateToken(response: Response<IdpfValidateTokenResponse>): IdpfValidateTokenResponse =
        when (response.code()) {
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                Gson()
                    .fromJson(response.errorBody()?.string(), IdpfValidateTokenResponse::class.java)
                    .copy(code = response.code())
            } catch (e: Exception) {
                response.errorBody()?.close()
                throw e
            }
        }

    /**
     * Maps success response body or constructs a response from error body with the HTTP status code set.
     */
    @Throws(IOException::class, EmptyResponseException::class)
    internal inline fun <reified T> mapResponseWithCode(response: Response<T>, copyWithCode: (T, Int) -> T): T =
        when (response.code()) {
            // Shared form of the typed mappers above: the caller supplies how to copy the status
            // into its own type, and reified T lets Gson use the class without a Class argument.
            HTTP_OK -> response.body() ?: throw EmptyResponseException("Response body is empty")
            else -> try {
                // The lambda gets the parsed error object and the status, for example (obj, 401),
                // and must return a copy that holds that code.
                copyWithCode(
                    Gson().fromJson(response.errorBody()?.string(), T::class.java),
                    response.code()
                )
            } catch (e: Exception) {
                response.errorBody()?.close()
                throw e
            }
        }
}
