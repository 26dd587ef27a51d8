/*
 * Holds app-wide compile-time constants: activity request codes, preference, data store and
 * remote-config keys, URL and mail pieces, and numeric limits. As `const val` values they are
 * inlined into each use site. Several keys are matched against stored or remote data, so changing
 * a string value breaks the match with anything already saved or configured under the old one.
 */
package sg.com.selsadex.appbt.utils

// Permission codes
const val REQUEST_CODE_PERMISSION = 1002
// RequestCode for article detail payment
const val REQUEST_CODE_ARTICLE_DETAIL_SUBSCRIBE = 201
/**
 * Subscribe-flow request codes run 200 to 206 and 210 to 212. A result is routed only by its code,
 * so each value must stay distinct from every other request code here.
 */
const val REQUEST_CODE_E_PAPER_SUBSCRIBE = 202
const val REQUEST_CODE_MENU_SUBSCRIBE = 203
const val REQUEST_CODE_SETTING_SUBSCRIBE = 204
const val REQUEST_CODE_LISTING_SUBSCRIBE = 205
const val REQUEST_CODE_PODCAST_SUBSCRIBE = 206
const val REQUEST_CODE_RESTORE_PURCHASE = 210
const val REQUEST_CODE_KEYWORD_DIALOG_SUBSCRIBE = 211
const val REQUEST_CODE_KEYWORD_SETTING_SUBSCRIBE = 212
/**
 * This code shares the same numbering as the subscribe codes, so it must not collide with them
 * either.
 */
const val REQUEST_CODE_GMS_SECURITY_INSTALLER_ERROR_DIALOG = 213

// requestCode sent to detail screen login
const val REQUEST_CODE_DETAIL_LOGIN = 35

// Request code for onboarding
const val REQUEST_CODE_ON_BOARDING_SUBSCRIBE = 200

/**
 * File name of the preferences data store. Renaming it points the app at a new, empty store.
 */
const val DATA_STORE_NAME = "pub_data_store"

const val GRAPE_SHOT_PROVIDER: String = "Grapeshot"
const val TEXT_MIME_TYPE: String = "text/plain"
const val ENABLE_SPLASH_ADS_FOR_SUB: String = "enable_splash_ads_for_sub"
const val NON_SUBSCRIBER_SPLASH_ADS_FREQUENCY: String = "non_subscriber_splash_ads_frequency"
const val SUBSCRIBER_SPLASH_ADS_FREQUENCY: String = "subscriber_splash_ads_frequency"
const val SPLASH_ADS_ENABLED: String = "splash_ads_enabled"
/**
 * A Long; the unit is set by whoever consumes the delay.
 */
const val SPLASH_LAUNCH_DELAY: Long = 1000

const val LOADING_HOME: String = "Loading_home"
const val LOADING_ONBOARDING: String = "Loading_on_boarding"
const val ADS_HOME: String = "home"
const val ADS_LISTING: String = "listing"
const val BASE_CAROUSEL: String = "carousel"

const val OB_ARTICLE_DETAIL_WIDGET_ID: String = "SDK_8"

const val AUTHORIZATION = "sph-auth-jwt"

const val TEST_ADID: String = "test_adid"
const val TEST_PLID: String = "test_plid"

/**
 * Pieces joined when a token query parameter is added to a URL that already has a query.
 */
const val URL_SEPARATOR_AND = "&"
const val TOKEN_QUERY_PARAMETER = "token"

// Push Topic Param
const val PUSH_TOPIC_ENABLE = "enablePushNotifications"
/**
 * Key and value sent together to mark a user as anonymous for push topics.
 */
const val PUSH_TOPIC_ANONYMOUS_KEY = "userType"
const val PUSH_TOPIC_ANONYMOUS_VALUE = "anonymous"

// Performance trace
const val PERFORMANCE_TRACE_STOPPER_CLASS = "stopper_class"
const val PERFORMANCE_TRACE_STOPPER_FUNCTION = "stopper_function"
/**
 * Two seconds, expressed in seconds as the name says.
 */
const val FEED_MIN_RESPOND_TIME_SEC = 2L

const val CRASHLYTICS_URL_KEY = "url_key"
/**
 * Pieces for building a mailto URI. EMAIL_IN_CC already starts with "?", so it goes straight after
 * the address and needs no extra QUESTION_MARK. BODY, SUBJECT and EMAIL_IN_BCC carry no separator
 * and need one added.
 */
const val QUESTION_MARK = "?"
const val MAIL_TO = "mailto:"
const val BODY = "body="
const val SUBJECT = "subject="
const val EMAIL_IN_CC = "?cc="
const val EMAIL_IN_BCC = "bcc="
const val SGX_STOCKS = "sgx_stocks"
const val QUERY_PARAM_STOCK_NAME = "name"

const val GFK_SITE_TRACKING_URL = "https://sg-config.sensic.net/s2s-android.json"
const val GFK_SITE_TRACKING_SUB_KEY = "subscriber"
const val GFK_SITE_TRACKING_MEDIA_ID = "YOUR_GFK_MEDIA_ID"

const val GFK_SITE_TRACKING_CONTENT_ID = "default"

const val LOTAME_TP = "TP"
const val LOTAME_TPID = "tpid"
const val LOTAME_TP_VALUE = "YOUR_LOTAME_TP_VALUE"
const val LOTAME_INT = "int"
const val LOTAME_INT_VALUE = "A1ldap"

const val REMOTE_CONFIG_DOMAIN = "domains"
const val REMOTE_CONFIG_PATH_PATTERN = "path_pattern"
/**
 * Both values are 1,800 seconds, which is 30 minutes.
 */
const val REMOTE_CONFIG_FETCH_TIMEOUT_IN_SECONDS = 1_800L
const val REMOTE_CONFIG_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 1_800L
const val REMOTE_CONFIG_ALLOWED_LINK_SOURCES = "allowed_link_sources"
const val REMOTE_CONFIG_OPEN_IN_CUSTOM_TAB = "open_in_custom_tab"

const val LOGGED_IN = "logged_in"

const val YOUTUBE_FULLSCREEN_KEY = "force_fullscreen"

const val PREBID_SPLASH_ADS = "prebid_splash_ads"
const val PREBID_CATFISH_ADS = "prebid_catfish_ads"

const val ABOUT_US = "https://interactive.newsapp.example/mobile-app-image/app-settings/about-us/"
const val TNC_URL = "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile"
const val PRIVACY_URL = "https://publisher.example/legal/privacy?platform=mobile"
/**
 * Ends with an empty utm_content parameter, so callers append the content value directly.
 * ESHOP_LOGIN_SUBSCRIPTION_URL holds the identical string.
 */
const val SUBSCRIPTION_NEWS_LETTER =
    "https://subscribe.publisher.example/publications/?utm_campaign=subscription&utm_medium=publication&utm_source=app&utm_content="

const val ESHOP_LOGIN_SUBSCRIPTION_URL =
    "https://subscribe.publisher.example/publications/?utm_campaign=subscription&utm_medium=publication&utm_source=app&utm_content="
const val ESHOP_3MONTHS_SUBSCRIPTION_URL =
    "https://subscribe.publisher.example/3-months-promotion/?utm_campaign=promotion&utm_medium=publication&utm_source=app&utm_content="

const val ST_AR_WEB_VIEW_TYPE_URL_VALUE = "st://ar"

const val DFP_PREVIEW = "dfp_preview"

/**
 * Number of clicks on the version entry counted as the limit, for example five taps.
 */
const val VERSION_CLICK_COUNT_LIMIT = 5

const val BT_DATABASE = "bt-db"
const val BT_SHARED_PREFERENCE = "BTSharedPref"
/**
 * Same string as PUSH_TOPIC_ENABLE. Changing one without the other makes them refer to different
 * keys.
 */
const val NOTIFICATIONS_USER_ENABLE = "enablePushNotifications"
const val NOTIFICATIONS_LIST = "prefs_custom_push_group"
const val NOTIFICATIONS_USER_LIST = "prefs_user_custom_push_group"
const val NOTIFICATIONS_USER_SEGMENT_LIST = "prefs_user_segment_push_group"

const val NON_SPH= "nonsph"

const val TRANSLATION = "translation"


// IMUAdsView retry count
const val IMU_ADS_RETRY_COUNT = 3

/**
 * Full weekday name, full month name, day of month without padding, and four-digit year.
 */
const val MAIN_COVER_DATE_FORMAT_BH = "EEEE, MMMM d, yyyy"


/**
 * Sentinel for a missing position, matching the -1 that indexOf returns.
 */
const val NOT_FOUND = -1

/**
 * Upper bounds: 60 bookmarks and 6 remembered search keywords.
 */
const val BOOKMARK_MAX_LIMIT = 60
const val SEARCH_HISTORY_KEYWORD_LIMIT = 6

/**
 * URL fragment compared against links so they can be ignored.
 */
const val IGNORE_REDIRECT_URL = "redirect.php"

// Tablet layout
const val TABLET_GRID_LAYOUT_COLUMNS = 4

const val PLATFORM_PHONE = "phone"
const val PLATFORM_TABLET = "tablet"

const val PREF_KEY_MYST_ONBOARDING_TIME = "myst_onboarding_time"
const val PREF_KEY_MYST_ONBOARDING_NUDGING_SEEN_COUNT =
    "myst_onboarding_nudging_seen_count"
const val PREF_KEY_MYST_ONBOARDING_NUDGING_LAST_SEEN =
    "myst_onboarding_nudging_last_seen"
const val PREF_KEY_IS_REACHED_MAX_SEEN_COUNT = "is_reached_max_seen_count"
const val PREF_KEY_ENABLE_MYST_FEATURE = "enable_myst_nudging_feature"
const val PREF_KEY_CSS_VERSION = "css_version"
const val CSS_MAIN_FILE_NAME = "style.css"
const val CSS_DAY_FILE_NAME = "style-day.css"
const val CSS_NIGHT_FILE_NAME = "style-night.css"
