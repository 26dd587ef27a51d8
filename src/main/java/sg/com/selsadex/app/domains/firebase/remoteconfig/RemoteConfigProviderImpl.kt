/*
 * Reads values from a replaceable FirebaseRemoteConfig and turns them into typed app settings. The
 * model getters read the raw string through getStringValue, which a subclass may override, and
 * parse it with Moshi, kotlinx.serialization or Gson. Any parse failure, and with Moshi a null
 * result, yields a default-constructed model or an empty list instead of an exception. Properties
 * are recomputed on every access, so they reflect whichever config was last passed to initialize.
 * Gamification also consults RealtimeDbConfigProvider for its enabled flag.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.app.model.GamificationConfig
import sg.com.selsadex.app.model.IAPProductConfig
import sg.com.selsadex.app.model.IAPProductConfigData
import sg.com.selsadex.app.model.InAppNavigationRule
import sg.com.selsadex.app.model.MyKeywordTutorialConfig
import sg.com.selsadex.app.model.NavigationItem
import sg.com.selsadex.app.model.PaywallConfig
import sg.com.selsadex.app.model.PrebidAdsConfig
import sg.com.selsadex.app.model.PrebidAdsConfigData
import sg.com.selsadex.app.model.SegmentoConfig
import sg.com.selsadex.appbt.utils.Utils
import timber.log.Timber

/**
 * Open so that a subclass can override getStringValue and change the text that every model getter
 * parses.
 */
open class RemoteConfigProviderImpl(

    private var firebaseRemoteConfig: FirebaseRemoteConfig,
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider
) : RemoteConfigProvider {
    /**
     * Public key names; keys not referenced below can be passed to the generic getters.
     */
    companion object {
        const val IAB_ENABLE = "feature_in_app_billing_enable"
        const val PAYWALL = "paywall"
        const val ENABLE_WELREDOR_TRACKER = "enable_welredor_tracker"
        const val ENABLE_DEVELOPER_MODE = "enable_developer_mode"
        const val ZB_ARTICLE_PAGE_PLACEHOLDER = "article_page_placeholder"
        const val ENABLE_YOUTUBE_WEBVIEW_SCREEN = "feature_youtube_webview_screen"
        const val GAMIFICATION_CONFIG = "gamification_config"
        const val IN_APP_NAVIGATION_RULE = "in_app_navigation_rule"
        const val ENABLE_GIFT_ARTICLE = "enable_gift_article_android"
        const val WHITE_LIST_FOR_LAUNCH_CHOOSER = "white_list_for_launching_chooser"
        const val NAVIGATION_CUSTOM = "zb_navigation_custom"
        const val ENABLE_ZB_HOMEPAGE_TRACKING = "enable_homepage_tracking"
        const val PASS_NEW_HOMEPAGE_GA = "pass_new_homepage_ga"
        const val ENABLE_ZB_HOMEPAGE_SHORT_VIDEO_VISIBLE_GA = "enable_short_video_homepage_visible_ga"
        const val MY_KEYWORD_YOUTUBE_VIDEO_TUTORIAL = "my_keyword_youtube_video_tutorial"
        const val HOMEPAGE_CARDS_GA = "enable_android_homepage_cards_visible_ga"
        const val ENABLE_FORCE_UPDATE = "android_force_update_on"
        const val BYTEPLUS_EVENT_TOGGLE = "byteplus_event_toggle"
        const val HOME_WIDGET_VISIBLE = "bn_window_visible"
        const val HOME_WIDGET_URL = "bn_window_url"

        const val SEGMENTO_CONFIG = "segmento_config"
    }


    /**
     * Nothing is cached, so all later reads, including property getters, use the new instance.
     */
    override fun initialize(config: FirebaseRemoteConfig) {
        firebaseRemoteConfig = config
    }

    /**
     * Funnel for the model getters below; ZBRemoteConfigProviderImpl overrides it to post-process
     * the text.
     */
    override fun getStringValue(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    /**
     * A missing key falls back to the XML defaults if they define it, otherwise to Firebase's
     * static default of 0 (or false for getBooleanValue).
     */
    override fun getLongValue(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    override fun getBooleanValue(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    @Throws(JSONException::class)
    override fun getJsonValue(key: String): JSONObject {
        // Reads Firebase directly rather than through getStringValue, so subclass conversion does
        // not apply here.
        return firebaseRemoteConfig.getString(key).let {
            // A blank or missing value gives an empty JSONObject, while non-blank text that is not
            // an object, such as "[1]" or "abc", throws JSONException.
            if(it.isBlank()){
                JSONObject()
            }else{
                JSONObject(it)
            }
        }
    }

    override fun getPrebidAdsConfig(key: String): PrebidAdsConfig {
        // A new Moshi instance and adapter are built on each call, and the same holds for the
        // other Moshi-based getters.
        val moshi: Moshi = Moshi.Builder()
            .build()
        val jsonAdapter: JsonAdapter<PrebidAdsConfigData> =
            moshi.adapter(PrebidAdsConfigData::class.java)
        val jsonValue = getStringValue(key)
        // An empty or malformed value throws inside the adapter and falls back to an empty
        // PrebidAdsConfigData, as does a null result.
        val adsConfigData: PrebidAdsConfigData = try {
            jsonAdapter.fromJson(jsonValue) ?: PrebidAdsConfigData()
        } catch (e: Exception) {
            PrebidAdsConfigData()
        }
        return adsConfigData.prebidAdsConfigs.firstOrNull {
            // Because && binds tighter than ||, this reads as (tablet and "tablet") or (not tablet
            // and "phone"). With entries [phone, tablet], a phone gets index 0 and a tablet index
            // 1; no match gives PrebidAdsConfig().
            Utils.isTablet() && it.device == "tablet" || !Utils.isTablet() && it.device == "phone"
        } ?: PrebidAdsConfig()
    }

    override fun getIAPProductsConfig(context: Context, key: String): List<IAPProductConfig> {
        val moshi: Moshi = Moshi.Builder()
            .build()
        val jsonAdapter: JsonAdapter<IAPProductConfigData> =
            moshi.adapter(IAPProductConfigData::class.java)
        val jsonValue = getStringValue(key)
        // The whole try expression yields either the parsed data or a default
        // IAPProductConfigData, and .IAPProductConfigs below unwraps whichever it is.
        return try {
            val iapProductConfigData = jsonAdapter.fromJson(jsonValue)
            iapProductConfigData
                ?: IAPProductConfigData()
        } catch (e: Exception) {
            IAPProductConfigData()
        }.IAPProductConfigs
    }

    override val gamificationConfig: GamificationConfig
        get() {
            val jsonValue = getStringValue(GAMIFICATION_CONFIG)
            return try {
                // The enabled flag comes from the realtime database key
                // feature-gamification-enable, with false as the default, and replaces any enabled
                // value in the remote JSON.
                val enabledFromRealtimeDBG =
                    realtimeDbConfigProvider.getFeatureEnableConfig("feature-gamification-enable", false)
                // ignoreUnknownKeys lets extra JSON fields through. An empty value, malformed JSON
                // or a failing realtime lookup lands in the catch, and the fresh
                // GamificationConfig() there does not carry the realtime flag.
                Json { ignoreUnknownKeys = true }.decodeFromString<GamificationConfig>(jsonValue)
                    .copy(enabled = enabledFromRealtimeDBG)

            } catch (e: Exception) {
                Timber.e(e, "Failed to parse JSON data into a GamificationConfig")

                GamificationConfig()
            }
        }

    override val paywallConfig: PaywallConfig
        get() {
            // Same Moshi pattern as the prebid config: an exception or a null result gives
            // PaywallConfig().
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(PaywallConfig::class.java)
            val jsonValue = getStringValue(PAYWALL)
            return try {
                jsonAdapter.fromJson(jsonValue) ?: PaywallConfig()
            } catch (e: Exception) {
                PaywallConfig()
            }
        }

    override val myKeywordTutorialConfig: MyKeywordTutorialConfig
        get() {
            val moshi: Moshi = Moshi.Builder()
                .build()
            val jsonAdapter: JsonAdapter<MyKeywordTutorialConfig> =
                moshi.adapter(MyKeywordTutorialConfig::class.java)
            val jsonValue = getStringValue(MY_KEYWORD_YOUTUBE_VIDEO_TUTORIAL)
            // An empty or malformed tutorial value, or a null result, gives
            // MyKeywordTutorialConfig() with its defaults.
            return try {
                jsonAdapter.fromJson(jsonValue) ?: MyKeywordTutorialConfig()
            } catch (e: Exception) {
                MyKeywordTutorialConfig()
            }
        }

    /**
     * Takes the key from the caller rather than using IN_APP_NAVIGATION_RULE. An exception or a
     * null result gives InAppNavigationRule().
     */
    override fun getInAppNavigationRule(key: String): InAppNavigationRule {
        val moshi: Moshi = Moshi.Builder()
            .build()
        val jsonAdapter: JsonAdapter<InAppNavigationRule> =
            moshi.adapter(InAppNavigationRule::class.java)
        val jsonValue = getStringValue(key)
        return try {
            val inAppNavigationRule = jsonAdapter.fromJson(jsonValue)
            inAppNavigationRule
                ?: InAppNavigationRule()
        } catch (e: Exception) {
            InAppNavigationRule()
        }
    }

    /**
     * Keyed like getInAppNavigationRule, with the same fallback to NavigationItem() on an
     * exception or a null result.
     */
    override fun getNavigationItem(key: String): NavigationItem {
        val moshi: Moshi = Moshi.Builder()
            .build()
        val jsonAdapter: JsonAdapter<NavigationItem> =
            moshi.adapter(NavigationItem::class.java)
        val jsonValue = getStringValue(key)
        return try {

            jsonAdapter.fromJson(jsonValue)
                ?: NavigationItem()
        } catch (e: Exception) {
            NavigationItem()
        }
    }

    override val segmentoConfig: SegmentoConfig
        get() {
            val jsonValue = getStringValue(SEGMENTO_CONFIG)
            return try {
                // Unlike gamification, no decoded field is overridden. Failures are logged and
                // give SegmentoConfig().
                Json { ignoreUnknownKeys = true }.decodeFromString<SegmentoConfig>(jsonValue)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse JSON data into a SegmentoConfig")

                SegmentoConfig()
            }
        }


    override val whiteListForLaunchingChooser: List<String>
        get() {
            val jsonValue = getStringValue(WHITE_LIST_FOR_LAUNCH_CHOOSER)
            try {
                // An empty value skips parsing and reaches the empty list below without logging,
                // so only non-empty text that fails to parse is logged. For example, ["a","b"]
                // gives a two-item list.
                if (jsonValue.isNotEmpty()) {
                    // The TypeToken keeps the generic List<String> type, which Gson could not
                    // recover from an erased class literal.
                    val listType: Type = object : TypeToken<List<String>>() {}.type
                    return Gson().fromJson(jsonValue, listType)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse JSON data into a List<String>")
            }
            return listOf()
        }

    override val isNewZbHomepageTrackingEnabled : Boolean
        get() = getBooleanValue(PASS_NEW_HOMEPAGE_GA)

    override val isZbHomepageTrackingEnabled : Boolean
        get() = getBooleanValue(ENABLE_ZB_HOMEPAGE_TRACKING)

    override val isHomepageCardsTrackingEnabled : Boolean
        get() = getBooleanValue(HOMEPAGE_CARDS_GA)

    override val isZbHomepageShortVideoVisibleTrackingEnabled : Boolean
        get() = getBooleanValue(ENABLE_ZB_HOMEPAGE_SHORT_VIDEO_VISIBLE_GA)

    override val isForceAppUpdateEnabled: Boolean
        get() = getBooleanValue(ENABLE_FORCE_UPDATE)

    override val isBytePlusEventEnabled: Boolean
        get() = getBooleanValue(BYTEPLUS_EVENT_TOGGLE)

    override val homeWidgetVisible: Boolean
        get() = firebaseRemoteConfig.getBoolean(HOME_WIDGET_VISIBLE)

    /**
     * Reads Firebase directly rather than through getStringValue, so ZBRemoteConfigProviderImpl's
     * conversion never touches this URL.
     */
    override val homeWidgetURL: String
        get() = firebaseRemoteConfig.getString(HOME_WIDGET_URL)

}
