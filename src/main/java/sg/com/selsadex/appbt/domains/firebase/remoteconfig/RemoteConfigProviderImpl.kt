/*
 * Reads Firebase Remote Config values by key and turns JSON-string values into app model objects.
 * Every JSON getter reads its text through getStringValue and decodes it with a freshly built
 * Moshi or Gson. On a null result or any exception it falls back to an empty default object or
 * list instead of throwing. getPrebidAdsConfig also picks the entry that matches the device form
 * factor.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.appbt.model.IAPProductConfig
import sg.com.selsadex.appbt.model.IAPProductConfigData
import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig
import sg.com.selsadex.appbt.model.NavigationItem
import sg.com.selsadex.appbt.model.PaywallConfig
import sg.com.selsadex.appbt.model.PrebidAdsConfig
import sg.com.selsadex.appbt.model.PrebidAdsConfigData
import sg.com.selsadex.appbt.utils.Utils
import timber.log.Timber

/**
 * Open so a subclass can override getStringValue; because the JSON getters call it, such an
 * override also changes the text they decode.
 */
open class RemoteConfigProviderImpl(private val firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfigProvider {

    override fun getStringValue(key: String): String {
        // A key with no fetched or default value yields the library's static value, an empty
        // string here; asBoolean and asLong give false and 0 in that case.
        return firebaseRemoteConfig[key].asString()
    }

    override fun getBooleanValue(key: String): Boolean {
        return firebaseRemoteConfig[key].asBoolean()
    }

    override fun getLongValue(key: String): Long {
        return firebaseRemoteConfig[key].asLong()
    }

    /**
     * When:
     *    - firebase remote config have no data, it'll return empty jsonobject
     *    - It's denied to create jsonobject object, JSONException thrown
     */
    @Throws(JSONException::class)
    override fun getJsonValue(key: String): JSONObject {
        val jsonString = firebaseRemoteConfig[key].asString()
        // isBlank treats empty and whitespace-only text alike, so an unset key gives {}; a value
        // such as [1] is not an object and makes the constructor throw JSONException.
        return if (jsonString.isBlank()) JSONObject()
        else JSONObject(jsonString)
    }

    override fun getIAPProductsConfig(context: Context, key: String): List<IAPProductConfig> {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(IAPProductConfigData::class.java)
        val iapConfigJson = getStringValue(key)
        // Moshi throws on empty or malformed text, and fromJson may return null; both cases yield
        // an empty IAPProductConfigData, so parsing never makes this method throw.
        val data = try {
            adapter.fromJson(iapConfigJson) ?: IAPProductConfigData()
        } catch (e: Exception) {
            IAPProductConfigData()
        }
        return data.IAPProductConfigs
    }

    override fun getPrebidAdsConfig(key: String): PrebidAdsConfig {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(PrebidAdsConfigData::class.java)
        val prebidConfigJson = getStringValue(key)
        val data = try {
            adapter.fromJson(prebidConfigJson) ?: PrebidAdsConfigData()
        } catch (e: Exception) {
            PrebidAdsConfigData()
        }

        val isTablet = Utils.isTablet()
        // Returns the first entry whose device is tablet on a tablet, or phone otherwise; e.g.
        // from [phone A, tablet B] a tablet gets B, and a list with no match gives
        // PrebidAdsConfig().
        for (config in data.prebidAdsConfigs) {
            if ((isTablet && config.device == "tablet")
                || (!isTablet && config.device == "phone")) {
                return config
            }
        }
        return PrebidAdsConfig()
    }

    override fun getNavigationItem(key: String): NavigationItem {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(NavigationItem::class.java)
        val navigationItemJson = getStringValue(key)
        // Same fallback: a null result or any parse error gives a default NavigationItem.
        return try {
            adapter.fromJson(navigationItemJson) ?: NavigationItem()
        } catch (e: Exception) {
            NavigationItem()
        }
    }

    override fun getPaywallConfig(): PaywallConfig {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(PaywallConfig::class.java)
        // Unlike the getters that take a key, this one and the tutorial getter read fixed keys
        // from the companion.
        val paywallConfigJson = getStringValue(PAYWALL)
        return try {
            adapter.fromJson(paywallConfigJson) ?: PaywallConfig()
        } catch (e: Exception) {
            PaywallConfig()
        }
    }

    override fun getMyKeywordTutorialConfig(): MyKeywordTutorialConfig {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(MyKeywordTutorialConfig::class.java)
        val jsonString = getStringValue(MY_KEYWORD_YOUTUBE_VIDEO_TUTORIAL)
        return try {
            adapter.fromJson(jsonString) ?: MyKeywordTutorialConfig()
        } catch (e: Exception) {
            MyKeywordTutorialConfig()
        }
    }

    override fun getWhiteListForLaunchingChooser(): List<String> {
        val json = getStringValue(WHITE_LIST_FOR_LAUNCH_CHOOSER)
        // An empty value returns emptyList without calling Gson; a parse failure is logged and
        // also returns emptyList; e.g. ["a","b"] gives a list of two elements.
        try {
            // Check if the JSON data is not empty before parsing
            if (json.isNotEmpty()) {
                // TypeToken keeps the generic List<String> type, which a plain class literal would
                // lose to erasure.
                val listType = object : TypeToken<List<String>>() {}.type
                return Gson().fromJson(json, listType)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse JSON data into a List<String>")
        }
        return emptyList()
    }

    override fun isZbHomepageTrackingEnabled(): Boolean {
        return getBooleanValue(ENABLE_ZB_HOMEPAGE_TRACKING)
    }

    override fun getHomeWidgetURL(): String {
        // Reads the map directly instead of through getStringValue, so a subclass override of that
        // method does not apply to this value.
        return firebaseRemoteConfig[HOME_WIDGET_URL].asString()
    }

    override fun getHomeWidgetVisible(): Boolean {
        return firebaseRemoteConfig[HOME_WIDGET_VISIBLE].asBoolean()
    }

    /**
     * Public key names; the fixed-key getters above use some of them, and any of them can be
     * passed to the generic getters.
     */
    companion object {
        const val MY_KEYWORD_YOUTUBE_VIDEO_TUTORIAL = "my_keyword_youtube_video_tutorial"
        const val ENABLE_YOUTUBE_WEBVIEW_SCREEN = "feature_youtube_webview_screen"
        const val ENABLE_QUOTA_EXCEEDED_SCREEN = "enable_quota_exceeded_screen"
        const val ENABLE_FORCE_UPDATE = "android_force_update_on"
        const val ENABLE_CTA_VIEW = "enable_cta_view"
        const val NAVIGATION_CUSTOM = "zb_navigation_custom"
        const val ENABLE_GAMIFICATION = "enable_gamification"
        const val PAYWALL = "paywall"
        const val ENABLE_AUTHOR_BYLINE_FEATURE = "enable_author_byline_feature"
        const val WHITE_LIST_FOR_LAUNCH_CHOOSER = "white_list_for_launching_chooser"
        const val IAB_ENABLE = "feature_in_app_billing_enable"
        const val ENABLE_GIFT_ARTICLE = "enable_gift_article_android"
        const val ENABLE_ZB_HOMEPAGE_TRACKING = "enable_homepage_tracking"
        const val HOME_WIDGET_URL = "bn_window_url"
        const val HOME_WIDGET_VISIBLE = "bn_window_visible"
        const val ENABLE_WELREDOR_TRACKER = "enable_welredor_tracker"


    }
}
