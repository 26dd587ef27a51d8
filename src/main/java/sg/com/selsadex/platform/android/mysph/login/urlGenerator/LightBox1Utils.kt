/*
 * Builds the version 1 sign-in URL, which is an OAuth 2.0 authorize URL carried as the fromURI
 * query value of a sign-out URL, and supplies fixed hosts for each environment.
 * generateLoginWithLogoutUrl is the only public builder. It calls buildAuthorizeUrl, which uses
 * mapPubNameToSlug and resolvePageLanguage to fill the pipe-separated state value. Every input
 * comes from one LoginPageRequestData and nothing is stored between calls. Two calls with equal
 * data therefore differ only when sessionIdentifier is null and a fresh UUID is drawn.
 */
package sg.com.selsadex.platform.android.mysph.login.urlGenerator

import android.os.Build
import androidx.core.net.toUri
import java.net.URLDecoder
import java.util.UUID
import sg.com.selsadex.platform.android.mysph.login.Environment

/**
 * Utility helper for generating LightBox 1.0 login and logout URLs.
 */
internal class LightBox1Utils : LightBoxUrlGenerator {

    companion object

    /**
     * Data class containing all the information needed to construct a LightBox 1.0 login URL. This
     * encapsulates all the required parameters for generating compatible authentication URLs.
     *
     * @property webRedirectUrl LightBox 1.0 OAuth callback URL
     * @property pubName Publication identifier (e.g., "st", "bh")
     * @property appVersion App's version, used in the state parameter
     * @property appId App identifier used in the state parameter for identification
     * @property webLoginUrl Base URL for the web login authentication endpoint
     * @property webLogoutUrl Base URL for the web logout endpoint
     * @property webLoginAuthServer Authentication server identifier
     * @property webLoginUrlClientId OAuth 2.0 client ID
     * @property showSignUp Whether to include "|signup" in the state parameter and show sign-up UI
     * @property pageLanguage Language code for UI localization (e.g., "en", "ms", "zh", "ta")
     * @property sessionIdentifier session value for this login session. Passed through
     *            nonce parameter. If null, generates a new UUID4
     */
    data class LoginPageRequestData(
        val webRedirectUrl: String,
        val pubName: String,
        val appVersion: String,
        val appId: String,
        val webLoginUrl: String,
        val webLogoutUrl: String,
        val webLoginAuthServer: String,
        val webLoginUrlClientId: String,
        val showSignUp: Boolean = false,
        val pageLanguage: String? = null,
        val sessionIdentifier: String? = null
    )

    /**
     * Generates the login authorize URL.
     *
     * @param loginPageRequestData data about the login page.
     * @return The login authorize URL
     */
    private fun buildAuthorizeUrl(
        loginPageRequestData: LoginPageRequestData
    ): String {
        /**
         * buildUpon keeps any path already in webLoginUrl, so the oauth2 segments below are
         * appended after that path rather than replacing it.
         */
        val urlBuilder = loginPageRequestData.webLoginUrl.toUri().buildUpon()
        val pubName = mapPubNameToSlug(pubName = loginPageRequestData.pubName)
        val pageLanguage = resolvePageLanguage(loginPageRequestData = loginPageRequestData)
        /**
         * A null sessionIdentifier is replaced by a random UUID, so in that case every call
         * produces a different state value.
         */
        val sessionIdentifier = loginPageRequestData.sessionIdentifier
            ?: UUID.randomUUID().toString()
        /**
         * Example: pubName "ST" with no pageLanguage gives "st_online|en|<id>". An unrecognised
         * pubName gives "||<id>", because both lookups return empty strings.
         */
        val baseStateParameter = "$pubName|$pageLanguage|$sessionIdentifier"
        val platform = "android"

        /**
         * The state always has seven pipe-separated fields in this fixed order, or eight with
         * signup. With appId "a", appVersion "1.0" and API level 34, the tail is
         * "|android|a|1.0|34", and "|signup" is added only when showSignUp is true.
         */
        val stateParameter = if (loginPageRequestData.showSignUp) {
            "$baseStateParameter|${platform}|${loginPageRequestData.appId}|${loginPageRequestData.appVersion}|${Build.VERSION.SDK_INT}|signup"
        } else {
            "$baseStateParameter|${platform}|${loginPageRequestData.appId}|${loginPageRequestData.appVersion}|${Build.VERSION.SDK_INT}"
        }

        /**
         * The scheme is forced to https whatever webLoginUrl used. appendQueryParameter
         * percent-encodes each value, so the pipes in state and the spaces in scope arrive
         * encoded. appname takes the raw pubName, not the slug.
         */
        val fullLoginUrl = urlBuilder.scheme("https").appendPath("oauth2")
            .appendPath(loginPageRequestData.webLoginAuthServer).appendPath("v1")
            .appendPath("authorize").appendQueryParameter(
                "client_id",
                loginPageRequestData.webLoginUrlClientId
            ).appendQueryParameter("redirect_uri", loginPageRequestData.webRedirectUrl)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", stateParameter)
            .appendQueryParameter("scope", "openid offline_access profile magw")
            .appendQueryParameter(
                "nonce",
                sessionIdentifier
            ).appendQueryParameter("prompt", "login")
            .appendQueryParameter("appname", loginPageRequestData.pubName)
        return fullLoginUrl.build().toString()
    }

    /**
     * Resolves the page language for the URL. Use in URL state parameter.
     *
     * @param loginPageRequestData data about the login page.
     * @return ISO 639-1 language code
     */
    @Suppress("SpellCheckingInspection")
    private fun resolvePageLanguage(
        loginPageRequestData: LoginPageRequestData
    ): String {
        // An explicit pageLanguage always wins, even when it is blank. Otherwise the pubName,
        // ignoring case, picks a default, and an unknown name yields an empty language field.
        return loginPageRequestData.pageLanguage
            ?: when (loginPageRequestData.pubName.lowercase()) {
                "st" -> "en"
                "bh" -> "ms"
                "tm" -> "ta"
                "bt" -> "en"
                "zb" -> "zh"
                "radio" -> "en"
                else -> ""
            }
    }

    /**
     * Maps the given pub name to the slug used in the state parameter.
     *
     * @param pubName the publication identifier (e.g., "st", "bh", "tm" etc.)
     * @return the slug for use in the login URL.
     */
    private fun mapPubNameToSlug(pubName: String): String {
        // Matching ignores case, so "BH" and "bh" both give "bh_online". Any other name maps to an
        // empty slug.
        return when (pubName.lowercase()) {
            "st" -> "st_online"
            "bh" -> "bh_online"
            "tm" -> "tm_online"
            "bt" -> "bts"
            "zb" -> "zbs"
            "radio" -> "awedio_online"
            else -> ""
        }
    }

    /**
     * Generates the complete login URL with logout handler.
     *
     * @param loginPageRequestData data about the login page.
     * @return The complete login URL with logout handler
     */
    fun generateLoginWithLogoutUrl(
        loginPageRequestData: LoginPageRequestData
    ): String {
        val urlBuilder = loginPageRequestData.webLogoutUrl.toUri().buildUpon()
        // Despite its name, this value is decoded. URLDecoder undoes the encoding of the authorize
        // URL's query values, so the appendQueryParameter call below encodes the whole URL exactly
        // once as the fromURI value.
        val encodedAuthorizeUrl = URLDecoder.decode(
            buildAuthorizeUrl(loginPageRequestData = loginPageRequestData),
            "UTF-8"
        )
        // Only fromURI is added. Any path or query already in webLogoutUrl is kept, and the scheme
        // becomes https.
        val webLoginUrl = urlBuilder.scheme("https")
            .appendQueryParameter("fromURI", encodedAuthorizeUrl)
        return webLoginUrl.build().toString()
    }

    /**
     * Each environment maps to its own host root, with no path.
     */
    override fun getLoginUrl(environment: Environment): String {
        return when (environment) {
            Environment.DEV -> "https://dev-idp.portal.example"
            Environment.UAT -> "https://uat-idp.portal.example"
            Environment.PROD -> "https://idp.portal.example"
        }
    }

    override fun getLogoutUrl(environment: Environment): String {
        return when (environment) {
            // DEV shares the UAT sign-out endpoint, and only PROD has its own.
            Environment.DEV, Environment.UAT -> "https://uat-idp.portal.example/login/signout"
            Environment.PROD -> "https://idp.portal.example/login/signout"
        }
    }
}
