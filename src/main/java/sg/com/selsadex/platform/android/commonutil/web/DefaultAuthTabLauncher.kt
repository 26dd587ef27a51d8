/*
 * Opens a URL in a Custom Tab after binding to a Custom Tabs provider service. launchAuthTab binds
 * through serviceConnection. When the service connects, the client is warmed up, a session is
 * created, and the pending callback hints the URL and then opens it. On ActivityNotFoundException
 * it falls back to a plain ACTION_VIEW intent. Client and session persist across calls until the
 * service disconnects.
 */
package sg.com.selsadex.platform.android.commonutil.web

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.Collections

class DefaultAuthTabLauncher(val customTabsCallback: CustomTabsCallback? = null) :
    AuthTabLauncher {
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Holds the latest onSessionReady; it is set before binding so the connection callback can run
     * it once the session exists.
     */
    private var sessionReadyCallback: ((CustomTabsSession?) -> Unit)? = null

    private val serviceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            customTabsClient?.warmup(0L)
            customTabsSession = customTabsClient?.newSession(customTabsCallback)
            val callback = sessionReadyCallback
            sessionReadyCallback = null
            callback?.invoke(customTabsSession)
        }

        // Clearing the client makes the next bind call reconnect instead of reusing a dead
        // session.
        override fun onServiceDisconnected(componentName: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    fun bindToCustomTabsService(
        context: Context,
        connection: CustomTabsServiceConnection,
        onSessionReady: (CustomTabsSession?) -> Unit
    ): Boolean {
        sessionReadyCallback = onSessionReady
        val packageName = CustomTabsClient.getPackageName(context, Collections.emptyList<String>())
        // When already connected, or when no Custom Tabs provider package is found, the callback
        // runs at once with the current session (null if none) and false is returned. Otherwise
        // the callback waits for onCustomTabsServiceConnected.
        return if (customTabsClient != null || packageName.isNullOrEmpty()) {
            sessionReadyCallback = null
            onSessionReady(customTabsSession)
            false
        } else {
            // Bound through the application, so the binding that stays for later calls holds no
            // activity that may be destroyed meanwhile.
            CustomTabsClient.bindCustomTabsService(context.applicationContext, packageName, connection)
        }
    }

    private fun openUrl(
        context: Context,
        url: String,
        fallbackToDefaultBrowser: Boolean,
        onException: (Exception) -> Unit
    ) {

        val customTabsIntent = CustomTabsIntent.Builder(customTabsSession).build()

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: SecurityException) {
            onException(e)
        } catch (e: ActivityNotFoundException) {
            // The fallback is tried only when no activity handles the Custom Tabs intent; its own
            // failures also go to onException.
            if (fallbackToDefaultBrowser) {
                try {
                    val intent = Intent().setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: SecurityException) {
                    onException(e)
                } catch (e: ActivityNotFoundException) {
                    onException(e)
                }
            } else {
                onException(e)
            }
        }
    }

    override fun launchAuthTab(
        context: Context,
        url: String,
        launcher: ActivityResultLauncher<Intent>,
        fallbackToDefaultBrowser: Boolean,
        onException: (Exception) -> Unit
    ) {
        bindToCustomTabsService(
            context,
            connection = serviceConnection
        ) {
            // mayLaunchUrl is only a prefetch hint; a null session skips it and the URL still
            // opens.
            it?.mayLaunchUrl(Uri.parse(url), null, null)
            openUrl(context, url, fallbackToDefaultBrowser, onException)
        }
    }
}
