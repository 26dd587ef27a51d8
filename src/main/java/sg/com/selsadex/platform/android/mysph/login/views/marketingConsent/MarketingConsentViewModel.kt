/*
 * Builds the URL of the marketing consent web page and supplies the web view client that loads it.
 * The lowercased service code from the login config selects both a service flag and a language.
 * These go into query parameters and into a pipe-separated state value that also carries the
 * platform, package id and app version. The finished URL is decoded before it is logged and
 * returned.
 */
package sg.com.selsadex.platform.android.mysph.login.views.marketingConsent

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import java.net.URLDecoder
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.LoginManagerImpl
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

class MarketingConsentViewModel(
    private val logger: AndroidLogger = LoginManagerImpl.logger
) : ViewModel() {

    /**
     * Codes other than the six listed give an empty language, which is still appended as an empty
     * query parameter.
     */
    private fun languageFor(pubName: String): String =

        when (pubName.lowercase()) {
            "bh" -> "ms"
            "bt" -> "en"
            "st" -> "en"
            "tm" -> "ta"
            "zb" -> "zh"
            "radio" -> "en"
            else -> ""
        }

    private fun serviceFlagFor(pubName: String): String =

        when (pubName.lowercase()) {
            "bh" -> "bh_online"
            "bt" -> "bts"
            "st" -> "st_online"
            "tm" -> "tm_online"
            "zb" -> "zbs"
            "radio" -> "awedio_online"
            else -> ""
        }

    private fun stateSuffix(pubName: String): String =
        "|${languageFor(pubName)}|random-string"

    fun createWebViewClient(webView: WebView, loginData: LoginData): WebViewClient {
        return MarketingConsentWebViewClient(webView, loginData)
    }

    /**
     * Builds the marketing consent page URL for the app's service code, package and version.
     */
    fun generateMarketingConsentPagesUrl(loginConfig: LoginConfig): String {

        val pubName = loginConfig.appServiceCode
        val serviceFlag = serviceFlagFor(pubName)
        val versionName = loginConfig.appVersion
        val language = languageFor(pubName)

        val urlBuilder = Uri.parse(loginConfig.webMarketingConsentUrl).buildUpon()

        // For code "ST", package "p" and version "1.0", this yields
        // "st_online|en|random-string|android|p|1.0".
        val state = "${serviceFlagFor(pubName)}${stateSuffix(pubName)}|android|${loginConfig.appPackageId}|${versionName}"

        urlBuilder.scheme("https")
            .appendQueryParameter("svcFlagIdentifier", serviceFlag)
            .appendQueryParameter("language", language)
            .appendQueryParameter("state", state)

        // Uri.Builder percent-encodes the pipes in state, and decoding the whole string turns them
        // and any other escapes back into literal characters.
        val decodedURL = URLDecoder.decode(urlBuilder.build().toString(), Charsets.UTF_8.name())

        logger.debug("generateMarketingConsentPagesUrl: $decodedURL")
        return decodedURL
    }

    companion object
}
