/*
 * Sorts login and logout error responses into LoginErrorType values and builds OkHttp, Retrofit
 * and certificate-pinner objects. Each login check goes through getLoginErrorType, which reads the
 * HTTP code, then the resultCode or, when that is null or empty, phrases in the message. The
 * overloads that take an OkHttp Response peek at the body, decode it, and return false on any
 * failure.
 */
package sg.com.selsadex.network.util

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

import java.util.Locale

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import sg.com.selsadex.commonutil.BuildConfigProvider
import sg.com.selsadex.network.model.Certificate
import sg.com.selsadex.network.model.adapters.ArticleDetailResponseAdapter
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.LoginResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.widget.WidgetItemType

@Instrumented
object NetworkUtil {

  /**
   * Numeric result codes compared as strings, so "1007" matches but "01007" does not.
   */
  internal enum class LoginResultCode(val value: String) {
    REFRESH_TOKEN_EXPIRED("1007"),
    RELOGIN_REQUIRED("1008")
  }

  enum class LoginErrorType {
    AUTHENTICATION_FAILED,
    QUOTA_EXCEEDED,
    TOO_MANY_LOGIN_ATTEMPTS,
    JWT_MISMATCH,
    TOKEN_EXPIRED,
    REFRESH_TOKEN_EXPIRED,
    INVALID_SESSION,
    UNHANDLED
  }

  /**
   * Any HTTP code other than 401 or 424 gives UNHANDLED. For 401, a non-empty resultCode decides
   * alone and the message is ignored. Example: code 401, resultCode "1008", any message gives
   * REFRESH_TOKEN_EXPIRED.
   */
  private fun getLoginErrorType(response: sg.com.selsadex.network.model.login.LoginResponse): LoginErrorType {
    return when (response.code) {
      401 -> {
        if (response.resultCode.isNullOrEmpty()) {
          when {
            // Branches are tried top to bottom and the first match wins; these three compare
            // case-sensitively against English or Chinese text, so other wording falls through.
            response.message.contains("Invalid username and/or password")
                || response.message.contains("你输入的用户名或密码有误") -> {

              LoginErrorType.AUTHENTICATION_FAILED
            }
            response.message.contains("You have exceeded the number of login attempts")
                || response.message.contains("你已经达到登陆失败次数的限制") -> {

              LoginErrorType.TOO_MANY_LOGIN_ATTEMPTS
            }
            response.message.contains("exceeded the login quota")
                || response.message.contains("你已在另外的") -> {

              LoginErrorType.QUOTA_EXCEEDED
            }
            response.message.contains("jwt: signature mismatch") -> {
              LoginErrorType.JWT_MISMATCH
            }
            // From here the text is lower-cased with Locale.ROOT, so the match ignores case and
            // device locale. "refresh token has expired" does not contain "token expired", so this
            // branch does not hide the next one.
            response.message.lowercase(Locale.ROOT).contains("token expired") -> {
              LoginErrorType.TOKEN_EXPIRED
            }
            response.message.lowercase(Locale.ROOT).contains("refresh token has expired") -> {
              LoginErrorType.REFRESH_TOKEN_EXPIRED
            }
            response.message.lowercase(Locale.ROOT).contains("invalid session") -> {
              LoginErrorType.INVALID_SESSION
            }
            else -> {
              LoginErrorType.UNHANDLED
            }
          }
        } else {
          // An unrecognised resultCode gives UNHANDLED even when the message would have matched.
          when (response.resultCode) {
            "AuthenticationFailed" -> {
              LoginErrorType.AUTHENTICATION_FAILED
            }
            "TooManyLoginAttempts" -> {
              LoginErrorType.TOO_MANY_LOGIN_ATTEMPTS
            }
            "QuotaExceeded" -> {
              LoginErrorType.QUOTA_EXCEEDED
            }
            LoginResultCode.REFRESH_TOKEN_EXPIRED.value -> {
              LoginErrorType.REFRESH_TOKEN_EXPIRED
            }
            // A required re-login is handled like an expired refresh token.
            LoginResultCode.RELOGIN_REQUIRED.value -> {
              LoginErrorType.REFRESH_TOKEN_EXPIRED
            }
            else -> LoginErrorType.UNHANDLED
          }
        }
      }
      // 424 means quota exceeded without looking at resultCode or message.
      424 -> {
        LoginErrorType.QUOTA_EXCEEDED
      }
      else -> {
        LoginErrorType.UNHANDLED
      }
    }
  }

  fun isInvalidSession(loginResponse: sg.com.selsadex.network.model.login.LoginResponse) = getLoginErrorType(loginResponse) == LoginErrorType.INVALID_SESSION

  /**
   * True only for these three types; expired tokens, quota and invalid session give false here.
   */
  fun isUnauthorized(loginResponse: sg.com.selsadex.network.model.login.LoginResponse): Boolean {
    return when (getLoginErrorType(loginResponse)) {
      LoginErrorType.AUTHENTICATION_FAILED,
      LoginErrorType.TOO_MANY_LOGIN_ATTEMPTS,
      LoginErrorType.JWT_MISMATCH -> true
      else -> false
    }
  }

  fun isTokenExpired(loginResponse: sg.com.selsadex.network.model.login.LoginResponse) = getLoginErrorType(loginResponse) == LoginErrorType.TOKEN_EXPIRED

  fun refreshTokenHasExpired(loginResponse: sg.com.selsadex.network.model.login.LoginResponse) = getLoginErrorType(loginResponse) == LoginErrorType.REFRESH_TOKEN_EXPIRED

  fun isQuotaExceeded(loginResponse: sg.com.selsadex.network.model.login.LoginResponse) = getLoginErrorType(loginResponse) == LoginErrorType.QUOTA_EXCEEDED

  /**
   * Any exception from reading or parsing the body is turned into false, so a non-JSON body never
   * fails the caller.
   */
  fun isInvalidSession(response: Response) = try {
      parseLoginResponse(response).let(::isInvalidSession)
    } catch (e: Exception) {
      false
    }

  fun isUnauthorized(response: Response) = try {
      parseLoginResponse(response).let(::isUnauthorized)
    } catch (e: Exception) {
      false
    }

  fun isTokenExpired(response: Response) = try {
      parseLoginResponse(response).let(::isTokenExpired)
    } catch (e: Exception) {
      false
    }

  fun isQuotaExceeded(response: Response) = try {
      parseLoginResponse(response).let(::isQuotaExceeded)
    } catch (e: Exception) {
      false
    }

  /**
   * Uses a null resultCode so only the message rules apply; a null code becomes -1, which gives
   * UNHANDLED and false.
   */
  fun isInvalidSession(logoutResponse: sg.com.selsadex.network.model.login.LogoutResponse) =
      getLoginErrorType(sg.com.selsadex.network.model.login.LoginResponse(logoutResponse.code ?: -1, null, logoutResponse.message)) == LoginErrorType.INVALID_SESSION

  fun getOkHttpClient(
      interceptors: List<Interceptor> = emptyList(),
      networkInterceptors: List<Interceptor> = emptyList(),
      certificatePinner: CertificatePinner? = null,
      cache: Cache? = null
  ): OkHttpClient {
    // Each call starts from a new default client, so separate calls share no connection pool or
    // dispatcher.
    val clientBuilder = OkHttpClient().newBuilder()

    cache?.also {
      clientBuilder.cache(it)
    }

    // Application interceptors run in list order before OkHttp's cache; network interceptors run
    // after it, so cached responses never reach them.
    interceptors.forEach {
      clientBuilder.addInterceptor(it)
    }

    networkInterceptors.forEach {
      clientBuilder.addNetworkInterceptor(it)
    }

    certificatePinner?.also {
      clientBuilder.certificatePinner(it)
    }

    return clientBuilder.build()
  }

  /**
   * Custom adapters added here are tried before Moshi's built-in ones for their types.
   */
  fun getRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
    val customMoshi = Moshi.Builder()
        .add(ArticleDetailResponseAdapter())
        .add(CardsResponseAdapter())
        .add(SectionResponseAdapter())
        .add(LoginResponseAdapter())
        // Fallback for unrecognized value not fulfilled above and default to `Unknown`
        // to avoid json parsing error
        .add(
            WidgetItemType::class.java,
            EnumJsonAdapter.create(WidgetItemType::class.java).withUnknownFallback(WidgetItemType.Unknown),
        )
        .build()

    return Retrofit.Builder()
        .baseUrl(ServerSetting.pointAt(baseUrl))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(customMoshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
  }

  /**
   * An empty list builds a pinner with no pins, which checks no host.
   */
  fun buildCertificatePinner(pins: List<Certificate>): CertificatePinner {
    val certificatePinnerBuilder = CertificatePinner.Builder()

    // A host listed in two entries gets the pins from both.
    pins.map {
      certificatePinnerBuilder.add(it.hostName, *it.pins.toTypedArray())
    }

    return certificatePinnerBuilder.build()
  }

  private fun parseLoginResponse(response: Response): LoginResponse {
    val gson = Gson()

    // peekBody copies at most 10,000 bytes without consuming the body, so the caller can still
    // read it; a longer body is cut short and may then fail to parse.
    val json = response.peekBody(10_000).string()

    val responseFromJson = gson.fromJson(json, sg.com.selsadex.network.model.login.internal.LoginResponse::class.java)

    val loginResponseAdapter = LoginResponseAdapter()

    return loginResponseAdapter.fromJson(responseFromJson)
  }

  /**
   * The default argument reads the build flag on each call; a null result lets callers leave the
   * parameter out.
   */
  fun getStarLayoutFeedQueryParam(starFeedEnabled: Boolean = (BuildConfigProvider.isStarFeedEnabled()))
      = when {
    starFeedEnabled -> "star"
    else -> null
  }

  // Additional query parameter to retrieve the correct star feed version.
  fun getStarVersionFeedQueryParam(starFeedEnabled: Boolean = (BuildConfigProvider.isStarFeedEnabled()))
      = when {
    // Uses the same flag as the layout parameter, so with defaults both values are set or both are
    // null.
    starFeedEnabled -> "2.0"
    else -> null
  }
}
