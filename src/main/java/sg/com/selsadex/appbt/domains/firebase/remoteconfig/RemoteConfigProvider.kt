/*
 * Read-only access to remote config values: typed getters by key, getters that turn JSON values
 * into app models, and a few fixed-key feature values. Only getJsonValue declares a checked
 * JSONException that callers must handle.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.appbt.model.IAPProductConfig
import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig
import sg.com.selsadex.appbt.model.NavigationItem
import sg.com.selsadex.appbt.model.PaywallConfig
import sg.com.selsadex.appbt.model.PrebidAdsConfig

interface RemoteConfigProvider {
    fun getStringValue(key: String): String
    fun getBooleanValue(key: String): Boolean
    fun getLongValue(key: String): Long
    /**
     * Thrown when the stored text is not a JSON object.
     */
    @Throws(JSONException::class)
    fun getJsonValue(key: String): JSONObject
    fun getIAPProductsConfig(context: Context, key: String): List<IAPProductConfig>
    fun getPrebidAdsConfig(key: String): PrebidAdsConfig
    fun getNavigationItem(key: String): NavigationItem
    fun getPaywallConfig(): PaywallConfig
    fun getMyKeywordTutorialConfig(): MyKeywordTutorialConfig

    fun getWhiteListForLaunchingChooser(): List<String>
    fun isZbHomepageTrackingEnabled(): Boolean

    fun getHomeWidgetURL(): String
    fun getHomeWidgetVisible(): Boolean

    companion object {
        const val ENABLE_SEND_NEURON = "enable_send_neuron"
    }
}
