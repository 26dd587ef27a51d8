package sg.com.selsadex.app.domains.appconfig

/**
 * Keys for app config storage entries.
 *
 * This object centralizes all storage keys used by [AppConfigManagerImpl]
 * for persisting configuration items.
 */
object AppConfigStorageKeys {
    /** Key for TopNavBar JSON. */
    const val TOP_NAV_BAR_JSON = "app_config_top_nav_bar_json"

    /** Key for ZbRetailConfig JSON. */
    const val ZB_RETAIL_CONFIG_JSON = "app_config_zb_retail_config_json"

    /** Key for AppReviewConfig JSON. */
    const val APP_REVIEW_CONFIG_JSON = "app_config_app_review_config_json"

    /** Key for ZbHomepageRefreshConfig JSON. */
    const val ZB_HOMEPAGE_REFRESH_CONFIG_JSON = "app_config_zb_homepage_refresh_config_json"

    /**
     * Key for app config load success. Indicates whether the app config fetch
     * was successfully completed and the returned config data was saved.
     *
     * Set to `true` after a successful config fetch. Resets via [AppConfigManager.clear].
     */
    const val APP_CONFIG_LOADED_SUCCESS = "app_config_loaded_success"
}
