package sg.com.selsadex.platform.android.mysph.login

/**
 * The sign-in backend a [LoginConfig] talks to, with its base URL and API key:
 * [LoginHandlerBuilderFactory][sg.com.selsadex.platform.android.mysph.login.backend.api.LoginHandlerBuilderFactory]
 * builds the matching handler.
 */
sealed class BackendServiceRoute(val baseUrl: String, val apiKey: String) {
    class BAAS(baseUrl: String, apiKey: String) : BackendServiceRoute(baseUrl, apiKey)
    class IDPF(baseUrl: String, apiKey: String) : BackendServiceRoute(baseUrl, apiKey)
}
