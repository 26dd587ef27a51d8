/*
 * Declares the contract for loading app configuration, reporting whether a load succeeded,
 * clearing it, and reading typed sections for homepage refresh, retail, app review and top
 * navigation.
 */
package sg.com.selsadex.app.domains.appconfig

import sg.com.selsadex.app.data.source.remote.AppReviewConfig
import sg.com.selsadex.app.data.source.remote.TopNavBar
import sg.com.selsadex.app.data.source.remote.ZbHomepageRefreshConfig
import sg.com.selsadex.app.data.source.remote.ZbRetailConfig

interface AppConfigManager {
    fun fetchAppConfig()
    fun fetchAppConfigWithCallback(callback: (Boolean) -> Unit)
    fun wasLoadedSuccessfully(): Boolean
    fun clear()
    fun getZbHomepageRefreshConfig(): ZbHomepageRefreshConfig
    fun getZbRetailConfig(): ZbRetailConfig
    fun getAppReviewConfig(): AppReviewConfig
    fun getTopNavBar(): TopNavBar
}
