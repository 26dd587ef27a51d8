/*
 * Supplies methods marked for a WebView's JavaScript bridge. The getters report region, platform,
 * app version, Chinese script and font size. The call method decodes a JSON request and routes
 * login and share actions to the callback. A decoding failure is logged and the page gets no error
 * back.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.webkit.JavascriptInterface

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase

import timber.log.Timber

/**
 * This class contains methods that can be called from Javascript side.
 */
class ZBBrowserJavascriptInterface(
    val callback: ZBBrowserJavascriptCallback
) : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so only appFontSize needs a Koin definition for this
     * type.
     */
    private val settingsAppearanceUseCase: SettingsAppearanceUseCase by inject()

    companion object {
        private const val REGION = "sg"
    }

    @JavascriptInterface
    fun region(): String {
        return REGION
    }

    @JavascriptInterface
    fun platform(): String {
        // The page sees one of two fixed labels, chosen by whether the device counts as a tablet.
        return if(Utils.isTablet()) {
            "AndroidTablet"
        } else {
            "Android"
        }
    }

    @JavascriptInterface
    fun appVersion(): String {
        return Utils.getSemanticVersionName()
    }

    @JavascriptInterface
    fun appChineseType(): String {
        // A true result gives "tc" and a false result gives "sc".
        return when (LocaleManager.isChineseTraditionalLanguageEnabled()) {
            true -> {
                "tc"
            }
            false -> {
                "sc"
            }
        }
    }

    @JavascriptInterface
    fun appFontSize(): String {
        val settings = settingsAppearanceUseCase

        // Maps the selected index to a size string. For example, index 2 gives "20", and any index
        // outside 0..5 falls back to "18", the same as index 1.
        return when (settings.getFontSizeSelectedIndex()) {
            0 -> "16"
            1 -> "18"
            2 -> "20"
            3 -> "24"
            4 -> "28"
            5 -> "36"
            else -> "18"
        }
    }

    @JavascriptInterface
    fun call(jsonStringObject: String) {

        try {
            // A lenient parser is built on each call, so unknown keys in the page's JSON are
            // skipped instead of failing decoding.
            val json = Json {
                ignoreUnknownKeys = true
            }

            val data = json.decodeFromString<ZBBrowserJsonRequest>(jsonStringObject)

            // A method name or action that no branch matches does nothing.
            when(data.methodName) {
                "login" -> {
                    when(data.action) {
                        "duiba" -> {
                            // The callback fires only when the url is present; a null url drops
                            // the request.
                            data.param.url?.let { callback.loginDuiba(it) }
                        }
                    }
                }
                "share" -> {
                    when(data.action) {
                        "social" -> {
                            // A share needs an image to go ahead, and its content is passed on as
                            // given.
                            data.param.image?.let {
                                callback.shareImage(it, data.param.content)
                            }
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            // Malformed JSON or missing required fields end here and are only logged.
            Timber.e(ex)
        }
    }
}
