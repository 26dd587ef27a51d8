/*
 * Builds the version 2 sign-in URL by appending a fixed two-segment path and four query parameters
 * to a base URL supplied by the caller. generateLoginUrl depends only on its LoginPageRequestData
 * and keeps no state. getLoginUrl and getLogoutUrl return fixed values for each environment to
 * satisfy the shared generator interface.
 */
package sg.com.selsadex.platform.android.mysph.login.urlGenerator

import androidx.core.net.toUri
import sg.com.selsadex.platform.android.mysph.login.Environment

/**
 * Utility helper for generating LightBox 2.0 login URLs.
 *
 * LightBox 2.0 uses a simplified URL structure compared to LightBox 1.0. The URL format follows the
 * pattern: /mySPH-standalone/login?pubId={pubId}&osVersion={version}&appVersion={version}&deviceId={deviceId}
 *
 */
internal class LightBox2Utils : LightBoxUrlGenerator {

    /**
     * Data class containing all the information needed to construct a LightBox 2.0 login URL. This
     * encapsulates all the required parameters for generating compatible authentication URLs.
     *
     * @property osVersion Android version number (e.g., "14")
     * @property appVersion App's current version
     * @property lightBox2PubId The LightBox 2.0 publication identifier
     * @property baseUrl The base authentication server URL
     * @property deviceId Device identifier
     */
    data class LoginPageRequestData(
        val osVersion: String,
        val appVersion: String,
        val lightBox2PubId: String,
        val baseUrl: String,
        val deviceId: String
    )

    /**
     * Generates the LightBox 2.0 login URL with all required parameters.
     *
     * @param loginPageRequestData the request data containing all necessary information
     * @return the complete LightBox 2.0 login URL
     */
    fun generateLoginUrl(
        loginPageRequestData: LoginPageRequestData
    ): String {
        /**
         * buildUpon keeps any existing path in baseUrl, so the two segments are appended after it.
         */
        val builder = loginPageRequestData.baseUrl.toUri().buildUpon()
        /**
         * with lets the data fields be used unqualified. appendEncodedPath adds the segments as
         * written, while appendQueryParameter percent-encodes each value, so a deviceId containing
         * spaces or '&' stays one parameter. Example: pubId "p1", osVersion "14", appVersion "2.0"
         * and deviceId "d1" give the query pubId=p1&osVersion=14&appVersion=2.0&deviceId=d1,
         * always in that order.
         */
        return with(loginPageRequestData) {
            builder
                .scheme("https")
                .appendEncodedPath("mySPH-standalone")
                .appendEncodedPath("login")
                .appendQueryParameter("pubId", lightBox2PubId)
                .appendQueryParameter("osVersion", osVersion)
                .appendQueryParameter("appVersion", appVersion)
                .appendQueryParameter("deviceId", deviceId)
                .build()
                .toString()
        }
    }

    /**
     * Each environment maps to a distinct host root, with no path.
     */
    override fun getLoginUrl(environment: Environment): String {
        return when (environment) {
            Environment.DEV -> "https://static.dev.idp.example"
            Environment.UAT -> "https://static.uat.idp.example"
            Environment.PROD -> "https://static.idp.example"
        }
    }

    override fun getLogoutUrl(environment: Environment): String {
        return ""
    }
}
