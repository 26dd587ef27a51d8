/*
 * AppParams holds six read-only strings and can be created only through Builder, whose chained
 * setters each return the same builder.
 */
package sg.com.selsadex.network.model.login

class AppParams private constructor(
    val appId: String = "",
    val appName: String = "",
    val appVersion: String = "",
    val publication: String = "",
    val serviceCode: String = "",
    val redirectUri: String = ""
){
    /**
     * Every field defaults to an empty string, so build can run with any setter skipped.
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

        fun setPublication(pub: String) = apply { this.publication = pub }

        fun setServiceCode(serviceCode: String) = apply { this.serviceCode = serviceCode }

        fun setRedirectUriScheme(redirectUriScheme: String) = apply { this.redirectUriScheme = redirectUriScheme }

        fun setRedirectUriHost(redirectUriHost: String) = apply { this.redirectUriHost = redirectUriHost }

        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }

        fun build() = AppParams(
            appId,
            appName,
            appVersion,
            publication,
            serviceCode,
            "$redirectUriScheme://$redirectUriHost"
        )
    }
}
