/*
 * In-memory store of feature flags keyed by name, filled from the database listener and read with
 * a default supplied by the caller, while the companion holds the node and key names.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

class RealtimeDbConfigProvider {
    private val featureEnableConfigs: HashMap<String, Boolean> = linkedMapOf()
    fun getFeatureEnableConfig(featureKey: String, defaultValue: Boolean): Boolean {
        // A key that was removed or has not arrived yet yields defaultValue.
        return featureEnableConfigs[featureKey] ?: defaultValue
    }

    fun setFeatureEnableConfig(featureKey: String, value: Boolean) {
        featureEnableConfigs[featureKey] = value
    }

    fun removeFeatureEnableConfig(featureKey: String) {
        featureEnableConfigs.remove(featureKey)
    }

    companion object {
        const val FEATURES_ENABLE_CONFIG = "features-enable-config"
        const val FEATURE_READER_CLUB_ENABLE = "feature-reader-club-enable"
        const val AUTO_COMPLETED_SEARCH_ENABLE = "feature-auto-complete-search-enable"

    }
}
