package sg.com.selsadex.app.domains.appconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

import sg.com.selsadex.app.data.source.remote.AppConfig
import sg.com.selsadex.app.data.source.remote.AppReviewConfig
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.TopNavBar
import sg.com.selsadex.app.data.source.remote.ZbHomepageRefreshConfig
import sg.com.selsadex.app.data.source.remote.ZbRetailConfig
import sg.com.selsadex.app.data.storage.AppConfigStorage

import timber.log.Timber

/**
 * Implementation of [AppConfigManager] backed by [AppConfigStorage].
 *
 * This implementation fetches app config from the remote API
 * and stores the configuration items persistently.
 *
 * @param bffApiService The API service for fetching the app config
 * @param appConfigStorage The storage for persisting config data
 */
class AppConfigManagerImpl(
    private val bffApiService: BffApiService,
    private val appConfigStorage: AppConfigStorage
) : AppConfigManager {

    private val saveMutex = Mutex()

    /**
     * Fetches the app config from the remote API.
     *
     * This method uses a fire-and-forget approach with automatic caching:
     * 1. Launches a coroutine to fetch config from API
     * 2. On success: Saves the received config items to storage
     * 3. On failure: Logs the error and preserves any existing cached data
     */
    override fun fetchAppConfig() {
        // Passing a no-op callback keeps a single code path for both entry points.
        fetchAppConfigWithCallback { }
    }

    /**
     * Fetches the app config from the remote API and invokes the callback with the result.
     * @param callback Callback invoked with true if config was fetched and saved successfully,
     *                 false if fetch failed or API returned an error. The callback is called on the main thread.
     */
    override fun fetchAppConfigWithCallback(callback: (Boolean) -> Unit) {
        // Each call creates its own scope that nothing holds or cancels, so overlapping calls both
        // run; the mutex below keeps their clear and save steps from interleaving.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Timber.d(">>> AppConfigManagerImpl - Fetching app config from API")
                val response = bffApiService.getAppConfig()

                // Any non-200 code or a null body skips clear(), so the previously cached config
                // and success flag stay as they were.
                if (response.code == 200 && response.data != null) {
                    Timber.d(">>> AppConfigManagerImpl - App config fetched successfully")
                    // Wiping before saving means any section missing from this response loses its
                    // old value, and its getter then returns the default. The success flag is also
                    // removed here and only set again after every save, so a throw during saving
                    // leaves wasLoadedSuccessfully() returning false.
                    saveMutex.withLock {
                        clear() // Clear any existing cache including success flag
                        saveConfigs(response.data)
                        // This is written last so the flag only marks a completed save of every
                        // present section.
                        appConfigStorage.setBoolean(
                            AppConfigStorageKeys.APP_CONFIG_LOADED_SUCCESS,
                            true
                        )
                    }
                    // The callback is switched to the main dispatcher so callers can update UI
                    // directly; it runs exactly once per call on every path.
                    withContext(Dispatchers.Main) { callback(true) }
                } else {
                    Timber.w(
                        ">>> AppConfigManagerImpl -  App config API returned error: ${response.code} - ${response.message}"
                    )
                    withContext(Dispatchers.Main) { callback(false) }
                }
            } catch (e: Exception) {
                // This also catches failures thrown by clear() or saveConfigs(), in which case
                // storage may hold only some sections and the success flag is unset.
                Timber.e(e, ">>> AppConfigManagerImpl -  Failed to fetch app config")
                withContext(Dispatchers.Main) { callback(false) }
            }
        }
    }

    /**
     * Saves the app configuration items to storage.
     *
     * Each config item is serialized to JSON and stored with its corresponding key constant.
     *
     * @param config The [AppConfig] containing configuration items to save
     */
    private fun saveConfigs(config: AppConfig) {
        // Save TopNavBar if present
        config.topNavBar?.let { topNavBar ->
            val json = Json.encodeToString(topNavBar)
            appConfigStorage.setString(AppConfigStorageKeys.TOP_NAV_BAR_JSON, json)
            Timber.d(
                ">>> AppConfigManagerImpl -  TopNavBar saved: ${topNavBar.name}"
            )
        }

        // Save ZbRetailConfig if present
        config.zbRetailConfig?.let { zbRetailConfig ->
            val json = Json.encodeToString(zbRetailConfig)
            appConfigStorage.setString(AppConfigStorageKeys.ZB_RETAIL_CONFIG_JSON, json)
            Timber.d(
                ">>> AppConfigManagerImpl -  ZbRetailConfig saved, isEnabled: ${zbRetailConfig.isEnabled}"
            )
        }

        // Save AppReviewConfig if present
        config.appReviewConfig?.let { appReviewConfig ->
            val json = Json.encodeToString(appReviewConfig)
            appConfigStorage.setString(AppConfigStorageKeys.APP_REVIEW_CONFIG_JSON, json)
            Timber.d(
                ">>> AppConfigManagerImpl -  AppReviewConfig saved, enabled: ${appReviewConfig.enabled}, " +
                        "threshold: ${appReviewConfig.articlesReadThreshold}"
            )
        }

        // Save ZbHomepageRefreshConfig if present
        config.zbHomepageRefreshConfig?.let { homepageRefreshConfig ->
            val json = Json.encodeToString(homepageRefreshConfig)
            appConfigStorage.setString(AppConfigStorageKeys.ZB_HOMEPAGE_REFRESH_CONFIG_JSON, json)
            Timber.d(
                ">>> AppConfigManagerImpl -  ZbHomepageRefreshConfig saved, " +
                        "enabled: ${homepageRefreshConfig.enabled}, " +
                        "interval: ${homepageRefreshConfig.homepageRefreshIntervalMinutes} min"
            )
        }
    }

    /**
     * Retrieves the cached [TopNavBar] from storage.
     * Returns default [TopNavBar] values if no cached data is available.
     *
     * @return The cached TopNavBar if available, or a default TopNavBar instance
     */
    override fun getTopNavBar(): TopNavBar {
        val jsonString = appConfigStorage.getString(AppConfigStorageKeys.TOP_NAV_BAR_JSON)

        // An empty stored string is treated the same as no cached entry.
        if (jsonString.isNotEmpty()) {
            try {
                return Json.decodeFromString<TopNavBar>(jsonString)
            } catch (e: Exception) {
                // Unreadable or outdated JSON falls back to defaults instead of throwing to the
                // caller; the bad entry stays stored until the next successful fetch.
                Timber.e(e, ">>> Failed to deserialize TopNavBar, returning default")
                return TopNavBar()
            }
        }
        // Return default TopNavBar if no cache available
        return TopNavBar()
    }

    /**
     * Retrieves the cached [ZbRetailConfig] from storage.
     * Returns default [ZbRetailConfig] values if no cached data is available.
     *
     * @return The cached ZbRetailConfig if available, or a default ZbRetailConfig instance
     */
    override fun getZbRetailConfig(): ZbRetailConfig {
        val jsonString = appConfigStorage.getString(AppConfigStorageKeys.ZB_RETAIL_CONFIG_JSON)

        if (jsonString.isNotEmpty()) {
            try {
                return Json.decodeFromString<ZbRetailConfig>(jsonString)
            } catch (e: Exception) {
                Timber.e(e, ">>> Failed to deserialize ZbRetailConfig, returning default")
                return ZbRetailConfig()
            }
        }
        // Return default ZbRetailConfig if no cache available
        return ZbRetailConfig()
    }

    /**
     * Retrieves the cached [AppReviewConfig] from storage.
     * Returns default [AppReviewConfig] values if no cached data is available.
     *
     * @return The cached AppReviewConfig if available, or a default AppReviewConfig instance
     */
    override fun getAppReviewConfig(): AppReviewConfig {
        val jsonString = appConfigStorage.getString(AppConfigStorageKeys.APP_REVIEW_CONFIG_JSON)

        if (jsonString.isNotEmpty()) {
            try {
                return Json.decodeFromString<AppReviewConfig>(jsonString)
            } catch (e: Exception) {
                Timber.e(e, ">>> Failed to deserialize AppReviewConfig, returning default")
                return AppReviewConfig()
            }
        }
        // Return default AppReviewConfig if no cache available
        return AppReviewConfig()
    }

    /**
     * Retrieves the cached [ZbHomepageRefreshConfig], or a default instance when nothing is cached
     * or the stored JSON cannot be decoded.
     */
    override fun getZbHomepageRefreshConfig(): ZbHomepageRefreshConfig {
        val jsonString =
            appConfigStorage.getString(AppConfigStorageKeys.ZB_HOMEPAGE_REFRESH_CONFIG_JSON)

        if (jsonString.isNotEmpty()) {
            try {
                return Json.decodeFromString<ZbHomepageRefreshConfig>(jsonString)
            } catch (e: Exception) {
                Timber.e(e, ">>> Failed to deserialize ZbHomepageRefreshConfig, returning default")
                return ZbHomepageRefreshConfig()
            }
        }
        // Return default ZbHomepageRefreshConfig if no cache available
        return ZbHomepageRefreshConfig()
    }

    /**
     * Clears all cached app config from storage.
     */
    override fun clear() {
        // This clears the whole of appConfigStorage, not just the keys in AppConfigStorageKeys.
        appConfigStorage.clear()
        Timber.d(">>> AppConfigManagerImpl -  AppConfig cache cleared")
    }

    override fun wasLoadedSuccessfully(): Boolean {
        // Returns false when no fetch has succeeded yet or after clear(), including the window
        // while a successful response is being saved.
        return appConfigStorage.getBoolean(AppConfigStorageKeys.APP_CONFIG_LOADED_SUCCESS, false)
    }
}
