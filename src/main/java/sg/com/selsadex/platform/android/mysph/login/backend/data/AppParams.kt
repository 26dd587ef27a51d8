/*
 * Carries fixed app and publication details, built through a chainable builder that collects each
 * value and joins the redirect scheme and host into one URI.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

class AppParams(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val publication: String,
    val serviceCode: String,
    val redirectUri: String
) {

    /**
     * Every field starts empty, so any setter that is never called leaves an empty string in the
     * built params.
     */
    data class Builder(
        private var appId: String = "",
        private var appName: String = "",
        private var appVersion: String = "",
        private var publication: String = "",
        private var serviceCode: String = "",
        private var redirectUriScheme: String = "",
        private var redirectUriHost: String = ""
    ) {
        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setAppName(appName: String) = apply { this.appName = appName }

        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }

        fun setPublication(pub: String) = apply { this.publication = pub }

        fun setServiceCode(serviceCode: String) = apply { this.serviceCode = serviceCode }

        fun setRedirectUriScheme(redirectUriScheme: String) =
            apply { this.redirectUriScheme = redirectUriScheme }

        fun setRedirectUriHost(redirectUriHost: String) =
            apply { this.redirectUriHost = redirectUriHost }

        fun build() = AppParams(
            appId, appName, appVersion,
            publication, serviceCode,
            redirectUri = "${redirectUriScheme}://${redirectUriHost}"
        )
    }
}
