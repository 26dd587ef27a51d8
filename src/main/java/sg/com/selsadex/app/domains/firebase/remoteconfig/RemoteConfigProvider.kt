/*
 * Declares typed read access to remote config: raw string, long, boolean and JSON getters by key,
 * plus parsed configuration objects and feature flags exposed as properties or keyed methods.
 * initialize swaps the FirebaseRemoteConfig that later reads use. ENABLE_SEND_NEURON is a shared
 * key constant.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.app.model.GamificationConfig
import sg.com.selsadex.app.model.IAPProductConfig
import sg.com.selsadex.app.model.InAppNavigationRule
import sg.com.selsadex.app.model.MyKeywordTutorialConfig
import sg.com.selsadex.app.model.NavigationItem
import sg.com.selsadex.app.model.PaywallConfig
import sg.com.selsadex.app.model.PrebidAdsConfig
import sg.com.selsadex.app.model.SegmentoConfig

interface RemoteConfigProvider {

    /** Reads from the given config (the activated one) from now on. */
    fun initialize(config: FirebaseRemoteConfig)

    fun getStringValue(key: String): String

    fun getLongValue(key: String): Long

    fun getBooleanValue(key: String): Boolean

    /**
     * Callers must handle JSONException, which is thrown when the stored text is present but is
     * not a JSON object.
     */
    @Throws(JSONException::class)
    fun getJsonValue(key: String): JSONObject

    val paywallConfig: PaywallConfig

    /**
     * In RemoteConfigProviderImpl the key names a JSON value holding several entries, and the one
     * matching the device form factor is returned.
     */
    fun getPrebidAdsConfig(key: String): PrebidAdsConfig

    fun getIAPProductsConfig(context: Context, key: String): List<IAPProductConfig>

    val gamificationConfig: GamificationConfig

    val myKeywordTutorialConfig: MyKeywordTutorialConfig

    val segmentoConfig: SegmentoConfig

    fun getInAppNavigationRule(key: String): InAppNavigationRule

    fun getNavigationItem(key: String): NavigationItem

    /**
     * In RemoteConfigProviderImpl this is a JSON string array, and it is empty when the value is
     * unset or cannot be parsed.
     */
    val whiteListForLaunchingChooser: List<String>

    val isNewZbHomepageTrackingEnabled: Boolean

    val isZbHomepageTrackingEnabled : Boolean

    val isHomepageCardsTrackingEnabled : Boolean

    val isZbHomepageShortVideoVisibleTrackingEnabled : Boolean

    val isForceAppUpdateEnabled : Boolean

    val isBytePlusEventEnabled : Boolean

    val homeWidgetVisible: Boolean

    val homeWidgetURL: String

    companion object {

        const val ENABLE_SEND_NEURON = "enable_send_neuron"
    }
}
