/*
 * Routes the app's analytics events to Firebase and, when a remote flag allows, to CableCar.
 * Callers fill an AnalyticBuilder or FirebaseAnalyticData using the string vocabularies in the
 * nested enums. send logs the built bundle to Firebase under the AnalyticType name, then reads the
 * "enable_send_neuron" remote config flag and may forward a second build to CableCar through
 * neuronData. Screen views also notify the GfK tracker and Lotame. All collaborators come from
 * Koin, so a Koin context must be running before any send method is called.
 */
package sg.com.selsadex.appbt.domains

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.selsadex.analytic.FirebaseAnalyticData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.bigbrother.gfk.GfkSiteTracker
import sg.com.selsadex.loginmodule.LoginManager
import org.koin.core.component.get
import sg.com.selsadex.network.cablecar.CableCar
import sg.com.selsadex.network.cablecar.NeuronEvent

/**
 * Subclasses supply the FirebaseAnalytics instance, and every send method here logs through it;
 * the class itself has no abstract members.
 */
abstract class AnalyticManager(protected val firebaseAnalytics: FirebaseAnalytics) : KoinComponent {
    /**
     * Each value is passed as the event name to logEvent.
     */
    enum class AnalyticType(val value: String) {
        DEFAULT(""),
        SCREEN_VIEW(FirebaseAnalytics.Event.SCREEN_VIEW),
        CLICK_EVENT("custom_app_event"),
        SEARCH_EVENT("app_internal_search"),
        PUSH_EVENT("campaign_details"),
        START_IN_APP_MESSAGING("startInAppMessaging"),
        START_HOME_VIEW_IN_APP_MESSAGING("startHomeViewInAppMessaging"),
    }

    /**
     * Keys under which builders store bundle entries; neuronData reads a subset of them back by
     * these exact strings. Bundle keys are case-sensitive, so ARTICLE_ID ("articleId") and
     * PER_ARTICLE_ID ("articleid") address different entries, while CONTENT_CAT and
     * PER_CONTENT_CATEGORY share "contentcat" and so address the same one.
     */
    enum class AnalyticKey(val value: String) {
        LEVEL2SITENAME("level2SiteName"),
        CHAPTER_1("chapter1"),
        CHAPTER_2("chapter2"),
        CHAPTER_3("chapter3"),
        SCREEN_NAME("screen_name"),
        SCREEN_NAME_GA3("screenName"),
        PAGE_NAME("pageName"),
        CONTENT_TYPE("contentType"),
        CONTENT_CATEGORY("contentCategory"),
        URL("url"),
        ARTICLE_AUTHOR_NAME("articleAuthorName"),
        ARTICLE_ID("articleId"),
        DEVICE_ID("deviceId"),
        LOTAME_ID("lotameId"),
        VISITOR_ID("visitorId"),
        AO_VISITOR_ID("aoVisitorId"),
        LINKED_VISITOR_ID("linkedVisitorId"),
        VISITOR_CATEGORY("visitorCategory"),
        CLICK_LABEL("clickLabel"),
        CLICK_CATEGORY("clickCategory"),
        CLICK_ACTION("clickAction"),
        CLICK_TITLE("clickTitle"),
        PUBLICATION_DATE("publicationDate"),
        SERVICE_FLAG("svc"),
        INTERNAL_SEARCH_KEYWORD("internalSearchKeyword"),
        HAS_SEARCH_RESULT("hasSearchResults"),
        SOURCE("source"),
        MEDIUM("medium"),
        CAMPAIGN("campaign"),
        TERM("term"),
        CONTENT("content"),

        PAGINATION("pagination"),
        FROM("from"),
        PER_KEYWORDS("keywords"),
        CONTENT_CAT("contentcat"),
        TITLE("title"),
        PER_ARTICLE_ID("articleid"),
        PER_CONTENT_TYPE("contenttype"),
        PER_CONTENT_CATEGORY("contentcat"),
        PER_VISITOR_CATEGORY("visitorcat"),
        PER_GS_KEYWORDS("gsKeywords"),
        ISP_INFO("isp_info"),
        GEO_INFO("geo_info"),
        IP_ADDRESS("ip_address"),
        SUID("suid"),
        KEYWORD("keyword"),
        GS_KEYWORD("gsKeyword"),
        LANGUAGE("language"),
        CLICK_TEXT("clickText"),
        USER_KEYWORD("user_keyword"),
        FOLLOW_AUTHORS("follow_authors"),

        // Reading Time
        READING_TIME("view_article"),
        ARTICLE_SOURCE("article_source"),
        CUE_ARTICLEID("cue_articleid"),
        VIDEO_TOTAL_LENGTH_SECONDS("video_duration"),
        VIDEO_CURRENT_TIME_SECONDS("video_current_time"),
        PODCAST_TOTAL_LENGTH_SECONDS("audio_duration"),
        PODCAST_CURRENT_TIME_SECONDS("audio_current_time"),
        SEEK_START_TIME_SECONDS("seekFrom"),
    }

    /**
     * Enum entries are built once, when the class is first touched, so the four
     * LocaleManager-backed names keep the string from the locale active at that moment;
     * LocaleManager must be usable before first access.
     */
    enum class ScreenName(val value: String) {
        HOME(LocaleManager.getString(R.string.screen_name_home)),
        LATEST("Latest"),
        MENU("Sections"),
        SECTIONS_LISTING("Sections Listing"),
        BOOKMARK("Bookmarks"),
        NEWS_OPINION("News & Opinion"),
        EPAPER("ZB_ePaper"),
        SETTINGS("Settings"),
        INTERNAL_SEARCH("Internal Search"),
        PDF_SEACH("PDF Search"),
        PUSH_NOTIFICATION("Push Notification"),
        COVER("EPaper"),
        CONTENT_RECOMMENDATION("Content Recommendation"),
        FAQ("FAQ & Help"),
        DEEPLINK("Deeplink"),
        EDIT_NOTIFICATION("Edit_Notification"),
        DOWNLOADED_ISSUES("Downloaded_Issues"),
        PRIVACY_POLICY("Privacy Policy"),
        TERM_AND_CONDITIONS("Terms & Conditions"),
        LOGIN("Login"),
        ONBOARDING("Onboarding"),
        MEDIA(LocaleManager.getString(R.string.screen_name_multimedia)),
        PODCASTS(LocaleManager.getString(R.string.screen_name_podcasts)),
        MY_PLAYLIST(LocaleManager.getString(R.string.screen_name_my_playlists)),
        NEWS("News"),
        FULL_SCREEN_PLAYER("FullScreen Player"),
        MINI_PLAYER("Mini Player"),
        SPEECH("Speech"),
        REELS_VIDEO("reels video"),
        VIDEOS("Videos"),
        MY_KEYWORDS("myzb"),
        MY_KEYWORDS_INTRO("myzb intro"),
        PLAYLIST("Playlist"),
        TOPICS("Topics"),
        AUTHORS("Authors"),
        NOTIFICATION("Notification"),
        DISCOVER("discover"),
        GIFT_ARTICLE("gift article")
    }

    enum class ContentType(val value: String) {
        DEFAULT(""),
        ARTICLE("article"),
        PDF("pdf"),
        LISTING("listing"),
        PODCAST("podcast"),
        VIDEOS("video"),
    }

    enum class ContentCategory(val value: String) {
        DEFAULT(""),
        FREE("free"),
        PREMIUM("premium"),
    }

    enum class ClickAction(val value: String) {
        DEFAULT(""), CLICK("click"),
        SHARE("share"),
        CALL("call"),
        MESSAGE("message"),
        EMAIL("email"),
        WEBSITE("website"),
        ADD("add"),
        SEARCH("search"),
        REMOVE("remove"),
        SWIPE("swipe"),
        VISIBLE("visible"),
        ENABLE("Enable"),
        DISABLE("Disable"),
        PLAY("play"),
        PAUSE("pause"),
        SEEK("seek"),
        END("end"),
        DOWNLOAD("download"),
        CANCEL("cancel"),
        REWIND("rewind"),
        FORWARD("forward"),
        PREVIOUS("previous"),
        NEXT("next"),
        CHROMECAST("chromecast"),
        ENABLE_LOWER_CASE("enable"),
        DISABLE_LOWER_CASE("disable"),
        OPEN("open"),
        CLOSE("close"),
        FOLLOW("follow"),
        UNFOLLOW("unfollow"),
    }

    enum class ClickCategory(val value: String) {
        DEFAULT(""),
        THUMBNAIL_NAVITGATION("thumbnail navigation"),
        SHARE_ARTICLE("sharearticle"),
        SHARE_GRAPHIC("sharegraphic"),
        SHARE_ADS("sharead"),
        SHARE_PHOTO("sharephoto"),
        CALL_ARTICLE("callarticle"),
        MESSAGE_ARTICLE("messagearticle"),
        EMAIL_ARTICLE("emailarticle"),
        WEBSITE_ARTICLE("websitearticle"),
        CALL_ADS("callad"),
        MESSAGE_ADS("messagead"),
        EMAIL_ADS("emailad"),
        WEBSITE_ADS("websitead"),
        BOOKMARK("bookmark"),
        CAROUSEL("carousel"),
        SPEECH("speech"),
        END_OF_HOME("end of home"),
        END_OF_ARTICLE("end of article"),
        TEXTSIZE("textsize"),
        LOGIN("login"),
        SIGNUP("signup"),
        CHINESE_CONVERSION("chinese conversion"),
        FORGOT_PASSWORD("forgot password"),
        PUSH_NOTIFICATION("Push Notification"),
        SUBSCRIBE_NOW("subscribe now"),
        TOOLBAR_SUBSCRIBE_NOW("top toolbar subscribe now"),
        MANAGE_SUBSCRIPTION("manage subscription"),
        HALAL_FOOD_MAP("Halal Food Map"),
        VIDEOS("videos"),
        PODCAST("podcasts"),
        TRANSLATION("translation"),
        TRANSLATION_TOOL_ONBOARDING("translation tool onboarding"),
        TRANSLATION_TOOL_OB_ONE("translation tool onboarding tutorial one"),
        TRANSLATION_TOOL_OB_TWO("translation tool onboarding tutorial two"),
        TRANSLATION_TOOL("translation tool"),
        ZB_CLUB_GIFT_ICON("zb club gift icon"),
        ZB_CLUB_BAR("zb club bar"),
        CUSTOMISED_NAVIGATION("customised navigation"),
        VIDEO_AUTOPLAY("video auto play"),
        MENU("Menu"),
        GIFT_ARTICLE("gift article"),
        REELS_VIDEO("reels video"),
        IN_APP_BROWSER("in app browser"),
        /**
         * Reads ScreenName.MY_KEYWORDS, so first use of ClickCategory also initialises ScreenName
         * and its LocaleManager lookups.
         */
        MY_KEYWORDS(ScreenName.MY_KEYWORDS.value),
        BY_LINE("byline"),
        SKIP("skip"),
    }

    enum class ClickLabel(val value: String) {
        DEFAULT(""),
        SUCCESS("Success"),
        SAVE("save"),
        GET_STARTED("get started"),
    }

    enum class FROM(val value: String) {
        DEFAULT(""),
        PUSH_NOTIFICATION("push notification"),
        CONTENT_RECOMMENDATION("recommendation"),
        LISTING("listing"),
        URL("url"),
        SWIPE("swipe"),
        WIDGET("widget"),
        ON_BOARDING("onboarding"),
        HOME("home"),
        ARTICLE_DETAIL("article detail"),
        EPAPER("epaper"),
        MENU_CTA("menu cta"),
        SETTING("setting"),
        LOGIN("login"),
        PODCAST("podcast"),
        VIDEOS("videos")
    }

    enum class ClickTitle(val value: String) {
        HEADER_PLAYER("header_player"),
        PLAYLIST("playlist"),
        ARTICLE_CONTENT("article_content"), SPEED("speed"), TIMER("timer"), GIFT_ARTICLE("gift article"), GIFT_ARTICLE_INFO("gift article info"), SUBSCRIBE("subscribe"), LOGIN("login"),
        ICON("icon"), TOOLTIP("tooltip"), KNOW_MORE("know more"), COPY_LINK("copy link"),
        START_READ("start read"), READ_FULL("read full"), READ_PARTIAL("read partial"), READ_PARTIAL_SUBSCRIBE("read partial subscribe"),
        /**
         * This value is a whole phrase rather than a short token, and it is sent exactly as
         * written.
         */
        END_OF_FEED("you've caught up on all the latest news"),
        MORE_CONTENTS("more_contents")
    }


    enum class ClickText(val value: String) {
        FULL_VIDEO("full video"),
        GET_STARTED("get started"),
    }

    /**
     * Resolved lazily by Koin on first use; it is reached only from sendScreenView.
     */
    internal val gfkSiteTracker: GfkSiteTracker by inject()
    private val lotame: Lotame by inject()
    /**
     * Used only inside send, and only while the remote flag is on.
     */
    private val cableCar: CableCar by inject()
    /**
     * Read on every send call, so a changed flag applies from the next event without rebuilding
     * this object.
     */
    val remoteConfigProvider: RemoteConfigProvider by inject()

    /**
     * Firebase logging happens unconditionally and comes first; the CableCar path is extra. For
     * example, a SCREEN_VIEW with the flag on produces one Firebase event plus one
     * NeuronEvent.LOAD.
     */
    fun send(type: AnalyticType, data: AnalyticBuilder) {
        val eventName: String = type.value
        val bundle: Bundle = data.build()
        firebaseAnalytics.logEvent(eventName, bundle)
        // The flag is checked after logEvent, so turning it off never suppresses Firebase logging.
        if(remoteConfigProvider.getBooleanValue("enable_send_neuron")){
            // Only SCREEN_VIEW and CLICK_EVENT get specific neuron events; SEARCH_EVENT,
            // PUSH_EVENT, both in-app messaging types and DEFAULT all map to UNKNOWN.
            val event = when(type){
                AnalyticType.SCREEN_VIEW -> NeuronEvent.LOAD
                AnalyticType.CLICK_EVENT -> NeuronEvent.CLICK
                else -> NeuronEvent.UNKNOWN
            }
            // build() is called again here instead of reusing the bundle logged above, so CableCar
            // receives the result of a separate build call.
            cableCar.send(
                event,
                neuronData(data.build())
            )
        }
    }

    /**
     * Logs directly to Firebase under the click event name, skipping the remote flag check and
     * CableCar. The bundle may be null and is passed through as is.
     */
    fun sendBiometricEvents(data: FirebaseAnalyticData) {
        val eventName: String = AnalyticType.CLICK_EVENT.value
        val bundle: Bundle? = data.getFirebaseAnalyticData()
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Converts the shared model into a builder and takes the full click path, which includes the
     * CableCar forwarding; the FirebaseAnalyticData overload below does not.
     */
    fun sendClickEvent(analyticsData: AnalyticsData) {
        val data = AnalyticBuilder.fromAnalyticsData(analyticsData)
        sendClickEvents(
            data
        )
    }
    fun sendClickEvents(
        builder: AnalyticBuilder
    ) {
        // Runs before send, so whatever this setter does is already in place when send builds the
        // bundle for both Firebase and CableCar.
        builder.setScreenName("")
        send(AnalyticType.CLICK_EVENT, builder)
    }

    /**
     * Order matters: send logs to Firebase and CableCar first, and the trackers run only after
     * send returns. If send throws, GfK and Lotame are not notified.
     */
    fun sendScreenView(builder: AnalyticBuilder
    ) {
        send(
            AnalyticType.SCREEN_VIEW,
            builder
        )
        // LoginManager is fetched from Koin at call time rather than injected, so the user type
        // reflects the login state at the moment of this screen view.
        gfkSiteTracker.sendTracker(get<LoginManager>().userType)
        // A further build() call for Lotame, so one screen view can build the same builder up to
        // three times.
        lotame.sendLotameTracker(builder.build())
    }

    /**
     * Firebase only: unlike sendScreenView, it does not notify GfK, Lotame or CableCar.
     */
    fun sendScreenViewEvent(data: FirebaseAnalyticData) {
        val eventName: String = AnalyticType.SCREEN_VIEW.value
        val bundle: Bundle? = data.getFirebaseAnalyticData()
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun startHomeViewInAppMessaging(builder: AnalyticBuilder) {
        // Goes through send, so with the remote flag on CableCar receives it as
        // NeuronEvent.UNKNOWN.
        send(AnalyticType.START_HOME_VIEW_IN_APP_MESSAGING, builder)
    }

    /**
     * Same name as the AnalyticsData overload but a different path: Firebase only, with no remote
     * flag check and no CableCar event.
     */
    fun sendClickEvent(data: FirebaseAnalyticData) {
        val eventName: String = AnalyticType.CLICK_EVENT.value
        val bundle: Bundle? = data.getFirebaseAnalyticData()
        firebaseAnalytics.logEvent(eventName, bundle)
    }



    /**
     * CableCar takes the shared analytics model: the bundle's values are carried over under the
     * same keys.
     */
    private fun neuronData(bundle: Bundle) = sg.com.selsadex.bigbrother.core.data.AnalyticsData {
        // A missing key gives null; any stored type is turned into text, so a Long 123 under
        // "articleId" becomes "123". Keys read nowhere below, such as CONTENT_TYPE, CLICK_ACTION
        // or VISITOR_CATEGORY, are not carried over.
        fun value(key: AnalyticKey) = bundle.get(key.value)?.toString()
        level2SiteName = value(AnalyticKey.LEVEL2SITENAME)
        chapter1 = value(AnalyticKey.CHAPTER_1)
        chapter2 = value(AnalyticKey.CHAPTER_2)
        chapter3 = value(AnalyticKey.CHAPTER_3)
        // An absent screen name gives an empty list, not a list holding null.
        screenNames = listOfNotNull(value(AnalyticKey.SCREEN_NAME))
        pageName = value(AnalyticKey.PAGE_NAME)
        deviceId = value(AnalyticKey.DEVICE_ID)
        // adsId is filled from the "suid" entry, not from a key of its own.
        adsId = value(AnalyticKey.SUID)
        lotameId = value(AnalyticKey.LOTAME_ID)
        visitorId = value(AnalyticKey.VISITOR_ID)
        serviceFlag = value(AnalyticKey.SERVICE_FLAG)
        url = value(AnalyticKey.URL)
        articleId = value(AnalyticKey.ARTICLE_ID)
        clickCategory = value(AnalyticKey.CLICK_CATEGORY)
        // Like screenNames, this holds at most one label, taken from the single "clickLabel"
        // entry.
        clickLabels = listOfNotNull(value(AnalyticKey.CLICK_LABEL))
        clickTitle = value(AnalyticKey.CLICK_TITLE)
        publicationDate = value(AnalyticKey.PUBLICATION_DATE)
        // Receives whatever text was stored under "from", typically one of the FROM enum values.
        from = value(AnalyticKey.FROM)
        internalSearchKeyword = value(AnalyticKey.INTERNAL_SEARCH_KEYWORD)
        language = value(AnalyticKey.LANGUAGE)
    }
}
