/*
 * Finds an external plugin by class name through Java's ServiceLoader. For the AdX plugin, it
 * wraps the first provider in a TBLAdxPlugin, which the other methods delegate to. Until
 * loadPlugin succeeds, those methods do nothing and the enabled check returns false.
 */
package com.cyratra.android.plugins

import com.cyratra.android.TBLWebView
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.utils.TBLLogger
import java.util.ServiceLoader

internal class TBLExternalPluginLoader(
    private val configManager: TBLConfigManager
) {

    private var serviceLoader: ServiceLoader<*>? = null
    private var taboolaAdxPlugin: TBLAdxPlugin? = null

    companion object {
        @JvmStatic
        val TAG: String = Companion::class.java.simpleName
    }

    fun addAdXRelatedConfigurationsToWebView(webView: TBLWebView) {
        taboolaAdxPlugin?.addAdXRelatedConfigurationsToWebView(webView)
    }

    fun enableOpeningUncaughtMLClicksInCCTab() {
        taboolaAdxPlugin?.enableOpeningUncaughtMLClicksInCCTab()
    }

    fun isOpeningUncaughtMLClicksInCCTabEnabled(): Boolean {
        return taboolaAdxPlugin?.isOpeningUncaughtMLClicksInCCTabEnabled() ?: false
    }

    fun loadPlugin(moduleName: TBLExternalPlugin) {
        try {
            // Class.forName throws when the plugin's class is not on the classpath. The catch
            // below logs that at debug level instead of failing.
            serviceLoader = ServiceLoader.load(Class.forName(moduleName.className))
            // Only the first provider is used, and providers for other module kinds are found but
            // not kept.
            val serviceLoadedPlugin = serviceLoader?.firstOrNull()?.also {
                if (moduleName is TBLExternalPlugin.TaboolaAdxPlugin) {
                    taboolaAdxPlugin = TBLAdxPlugin(
                            serviceLoadedPlugin = it,
                            tblConfigManager = configManager
                    )
                }
            }
            serviceLoadedPlugin ?: TBLLogger.d(TAG, "Plugin interface not found ${moduleName.className}")
        } catch (e: Exception) {
            TBLLogger.d(TAG, e.localizedMessage)
        }
    }
}
