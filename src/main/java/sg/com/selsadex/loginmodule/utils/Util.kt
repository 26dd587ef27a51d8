package sg.com.selsadex.loginmodule.utils

import android.content.Context
import android.os.Build
import sg.com.selsadex.network.model.login.ConnectedSession
import sg.com.selsadex.platform.android.mysph.login.Environment
import sg.com.selsadex.platform.android.mysph.login.urlGenerator.LightBox1Utils

/**
 * The web login's helpers: the sign-in page address, the quota screen's session list and the
 * customer-service mail body.
 */
object Util {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * The sign-in page behind a sign-out, so a fresh sign-in always starts signed out
     * (LightBox 1.0 addresses of the live environment).
     */
    fun generateLoginWithLogoutUrl(
        redirectUri: String,
        pubName: String,
        appVersion: String,
        appId: String,
        showSignUp: Boolean
    ): String {
        val lightBox = LightBox1Utils()
        return lightBox.generateLoginWithLogoutUrl(
            LightBox1Utils.LoginPageRequestData(
                webRedirectUrl = redirectUri,
                pubName = pubName,
                appVersion = appVersion,
                appId = appId,
                webLoginUrl = lightBox.getLoginUrl(Environment.PROD),
                webLogoutUrl = lightBox.getLogoutUrl(Environment.PROD),
                webLoginAuthServer = "",
                webLoginUrlClientId = "",
                showSignUp = showSignUp
            )
        )
    }

    /** The sessions the quota screen lists, in the order the server gave them. */
    fun toQuotaExceededList(connectedSessions: List<ConnectedSession>): List<ConnectedSession> = connectedSessions.toList()

    /** The mail body for customer service: blank lines for the reader's text, then the app and device. */
    fun getEmailBodyTemplate(context: Context, appName: String): String {
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        return buildString {
            repeat(5) { appendLine() }
            appendLine("-----------------------------------------------------------")
            appendLine("App: $appName $appVersion")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            appendLine("OS Version: Android ${Build.VERSION.RELEASE}")
            appendLine("-----------------------------------------------------------")
        }
    }
}
