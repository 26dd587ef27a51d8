/*
 * Wraps a plugin object found at runtime and calls three of its methods by reflection: one
 * configures a WebView, one turns on opening uncaught ML clicks in a CC tab, and one reads that
 * setting back. The method handles are looked up once, at construction. Every call goes through a
 * try that logs any failure and swallows it. The instance also acts as a one-shot configuration
 * listener: it enables the click setting when the config asks for it, then unsubscribes after the
 * first ready or error callback.
 */
package com.cyratra.android.plugins

import android.webkit.WebView
import com.cyratra.android.TBLWebView
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.utils.TBLLogger
import java.lang.reflect.Method

internal class TBLAdxPlugin(
        serviceLoadedPlugin: Any,
        tblConfigManager: TBLConfigManager
) : TBLOnReadyListener {

    private val taboolaAdxPlugin: Any = serviceLoadedPlugin
    private val configManager: TBLConfigManager = tblConfigManager
    private var configureWebViewMethod: Method?
    private var enableOpeningUncaughtClicksMethod: Method?
    private var getEnableOpeningUncaughtClicksMethod: Method?

    init {
        // Registers for the onReady and onError callbacks below. Each of them unsubscribes again,
        // so the config check runs at most once per registration.
        configManager.subscribeToConfigurationChanges(listener = this)
        // getMethod throws NoSuchMethodException if the plugin class lacks a public method with
        // this exact signature, so construction fails instead of leaving a null handle.
        configureWebViewMethod = taboolaAdxPlugin::class.java.getMethod(
                "configureWebView",
                WebView::class.java
        )
        enableOpeningUncaughtClicksMethod = taboolaAdxPlugin::class.java
                .getMethod("enableOpeningUncaughtMLClicksInCCTab")
        getEnableOpeningUncaughtClicksMethod = taboolaAdxPlugin::class.java
                .getMethod("getEnableOpeningUncaughtMLClicksInCCTab")
    }

    companion object {
        @JvmStatic
        val TAG: String = Companion::class.java.simpleName
    }

    fun addAdXRelatedConfigurationsToWebView(tblWebView: TBLWebView) {
        try {
            configureWebViewMethod?.invoke(taboolaAdxPlugin, tblWebView)
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
        }
    }

    fun enableOpeningUncaughtMLClicksInCCTab() {
        try {
            enableOpeningUncaughtClicksMethod?.invoke(taboolaAdxPlugin)
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
        }
    }

    fun isOpeningUncaughtMLClicksInCCTabEnabled(): Boolean {
        return try {
            // A null or non-Boolean result makes the cast throw, which the catch turns into false.
            getEnableOpeningUncaughtClicksMethod?.invoke(taboolaAdxPlugin) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
            false
        }
    }

    override fun onError(error: String?) {
        TBLLogger.e(TAG, error ?: "There was an error getting the configuration")
        configManager.unsubscribeFromConfigurationChanges(listener = this)
    }

    override fun onReady() {
        val shouldOpenMLUncaughtClicksInCCTab = configManager.getConfigValue(
                key = "openMLUncaughtClicksInCCTab",
                default = false
        )
        if (shouldOpenMLUncaughtClicksInCCTab) {
            enableOpeningUncaughtMLClicksInCCTab()
        }
        configManager.unsubscribeFromConfigurationChanges(listener = this)
    }
}
