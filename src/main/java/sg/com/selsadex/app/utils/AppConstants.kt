/*
 * Compile-time constants shared across the app: database and preference names, preference keys,
 * remote config keys and fetch intervals, URL and mailto fragments, ad setting keys, request
 * codes, limits and timings. Being const val, each value is inlined wherever it is used.
 * isAllowedDomain reads REMOTE_CONFIG_ALLOWED_LINK_SOURCES and REMOTE_CONFIG_DOMAIN. It expects
 * the first to name a JSON object that holds the second as an array of domains.
 */
package sg.com.selsadex.app.utils

const val BT_DATABASE = "bt-db"
const val BT_SHARED_PREFERENCE = "BTSharedPref"

const val PREF_LAST_KNOWN_VERSION_CODE = "last_known_version_code"

const val PREF_FRESH_INSTALL_RETURN_FALSE = "fresh_install_return_false"

const val IGNORE_REDIRECT_URL = "redirect.php"
const val ST_AR_WEB_VIEW_TYPE_URL_VALUE = "st://ar"

// Base carousel's id
const val BASE_CAROUSEL = "carousel"
/**
 * Same value Kotlin's indexOf returns when nothing is found.
 */
const val NOT_FOUND = -1

/**
 * The authorization key. The value would be JWT token
 */
const val AUTHORIZATION = "sph-auth-jwt"

/**
 * These mailto fragments differ in punctuation. EMAIL_IN_CC starts with a ?, while BODY, SUBJECT
 * and EMAIL_IN_BCC do not. Whoever joins them must add ? or & (QUESTION_MARK, URL_SEPARATOR_AND)
 * where needed.
 */
const val BODY = "body="
const val SUBJECT = "subject="
const val CSS_DAY_FILE_NAME = "style-day.css"
const val CSS_MAIN_FILE_NAME = "style.css"
const val CSS_NIGHT_FILE_NAME = "style-night.css"

const val DATA_STORE_NAME = "pub_data_store"
const val EMAIL_IN_BCC = "bcc="
const val EMAIL_IN_CC = "?cc="

const val LOGGED_IN = "logged_in"

const val MAIL_TO = "mailto:"

const val NON_SPH = "nonsph"

const val NOTIFICATIONS_LIST = "prefs_custom_push_group"
const val NOTIFICATIONS_USER_LIST = "prefs_user_custom_push_group"
const val NOTIFICATIONS_USER_SEGMENT_LIST = "prefs_user_segment_push_group"

const val PUSH_TOPIC_ANONYMOUS_KEY = "userType"
const val PUSH_TOPIC_ANONYMOUS_VALUE = "anonymous"

const val QUERY_PARAM_STOCK_NAME = "name"
const val QUESTION_MARK = "?"

const val PLATFORM_PHONE = "phone"
const val PLATFORM_TABLET = "tablet"

// Ads
const val ADS_HOME = "home"
const val ADS_LISTING = "listing"
const val DFP_PREVIEW = "dfp_preview"
const val SGX_STOCKS = "sgx_stocks"

/**
 * Remote config key whose JSON object isAllowedDomain reads; without a REMOTE_CONFIG_DOMAIN array
 * inside it, every link is rejected.
 */
const val REMOTE_CONFIG_ALLOWED_LINK_SOURCES = "allowed_link_sources"
/**
 * Entries in this array match a host exactly or as a parent domain, compared in lowercase.
 */
const val REMOTE_CONFIG_DOMAIN = "domains"
const val REMOTE_CONFIG_PATH_PATTERN = "path_pattern"
const val REMOTE_CONFIG_OPEN_IN_CUSTOM_TAB = "open_in_custom_tab"
const val REMOTE_CONFIG_FETCH_TIMEOUT_IN_SECONDS = 1800L // 30min
const val REMOTE_CONFIG_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 1800L // 30min

const val TOKEN_QUERY_PARAMETER = "token"

const val TRANSLATION = "translation"

/**
 * Both legal pages carry a platform=mobile query parameter.
 */
const val PRIVACY_URL = "https://news.example/legal/privacy?platform=mobile"
const val TNC_URL = "https://news.example/terms-and-conditions/app-for-non-ios?platform=mobile"

const val TEST_PLID = "test_plid"
const val TEST_ADID = "test_adid"


const val PERFORMANCE_TRACE_STOPPER_CLASS = "stopper_class"
const val PERFORMANCE_TRACE_STOPPER_FUNCTION = "stopper_function"

/**
 * Ends with an empty utm_content= parameter, so text appended to it becomes that parameter's
 * value; ESHOP_LOGIN_SUBSCRIPTION_URL holds the same string.
 */
const val SUBSCRIPTION_NEWS_LETTER = "https://subscribe.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=news-publication&utm_source=app-zb&utm_content="

const val URL_SEPARATOR_AND = "&"

const val OB_ARTICLE_DETAIL_WIDGET_ID = "MB_2"

/** Request code for subscribe **/
const val REQUEST_CODE_ON_BOARDING_SUBSCRIBE = 200
/**
 * Subscribe request codes run 200 to 206 and 210 to 212, with 213, 1002 and 35 used below, so no
 * two request codes in this file share a value.
 */
const val REQUEST_CODE_ARTICLE_DETAIL_SUBSCRIBE = 201
const val REQUEST_CODE_E_PAPER_SUBSCRIBE = 202
const val REQUEST_CODE_MENU_SUBSCRIBE = 203
const val REQUEST_CODE_SETTING_SUBSCRIBE = 204
const val REQUEST_CODE_LISTING_SUBSCRIBE = 205
const val REQUEST_CODE_PODCAST_SUBSCRIBE = 206
const val REQUEST_CODE_RESTORE_PURCHASE = 210
const val REQUEST_CODE_KEYWORD_DIALOG_SUBSCRIBE = 211
const val REQUEST_CODE_KEYWORD_SETTING_SUBSCRIBE = 212


const val CRASHLYTICS_URL_KEY = "url_key"

/**
 * Measured in seconds, as a Long.
 */
const val FEED_MIN_RESPOND_TIME_SEC = 2L
const val BOOKMARK_MAX_LIMIT = 60

const val REQUEST_CODE_DETAIL_LOGIN = 35

// Tablet
const val TABLET_GRID_LAYOUT_COLUMNS = 4


/** Search history restricted to 6 keywords*/
const val SEARCH_HISTORY_KEYWORD_LIMIT = 6

/** Max click for Version Click*/
const val VERSION_CLICK_COUNT_LIMIT = 7

const val YOUTUBE_FULLSCREEN_KEY = "force_fullscreen"

// Epapers
const val PREF_KEY_IS_OLD_EPAPER_FILES_DELETED = "is_old_epaper_files_deleted"

const val LOADING_ONBOARDING = "Loading_on_boarding"
const val LOADING_HOME = "Loading_home"

// Remote Config Key
const val PREF_KEY_IS_REMOTE_CONFIG_LOADED_BEFORE = "is_remote_config_loaded_before"

const val PREF_KEY_IS_ME_ICON_TOOLTIP_SHOWN = "is_me_icon_tooltip_shown"
const val PREF_KEY_IS_REACHED_MAX_SEEN_COUNT = "is_reached_max_seen_count"
const val PREF_KEY_IS_APP_INSTALL_TRACKED = "is_app_install_tracked"

// Short video
const val PREF_KEY_IS_SHORT_VIDEO_TUTORIAL_SHOWN = "is_short_video_tutorial_shown"

// My Points
const val PREF_KEY_IS_LOYALTY_POINTS_RED_DOT_SHOWN = "is_loyalty_points_red_dot_shown"
const val PREF_KEY_IS_ENROLL_GAMIFICATION = "is_enroll_gamification"

// Mystique
const val PREF_KEY_ENABLE_MYST_FEATURE = "enable_myst_nudging_feature"
const val PREF_KEY_MYST_ONBOARDING_TIME = "myst_onboarding_time"
const val PREF_KEY_MYST_ONBOARDING_NUDGING_SEEN_COUNT = "myst_onboarding_nudging_seen_count"

// Epaper Bundle
const val PREF_KEY_CSS_VERSION = "css_version"
const val PREF_KEY_IS_EPAPER_2_RED_DOT_SHOWN = "is_epaper_2_red_dot_shown"

// Regional Edition
const val PREF_KEY_IS_REGIONAL_EDITION_SELECTED = "is_regional_edition_selected"
const val PREF_KEY_MYST_ONBOARDING_NUDGING_LAST_SEEN = "myst_onboarding_nudging_last_seen"

const val PREF_KEY_IS_NEW_SECTION_TOOLTIP_SHOWN = "is_new_section_tooltip_shown"
const val PREF_KEY_IS_REDEEM_BUTTON_TOOLTIP_SHOWN = "is_redeem_button_tooltip_shown"

// Ad
const val SPLASH_ADS_ENABLED = "splash_ads_enabled"
const val ENABLE_SPLASH_ADS_FOR_SUB = "enable_splash_ads_for_sub"
const val SUBSCRIBER_SPLASH_ADS_FREQUENCY = "subscriber_splash_ads_frequency"
const val NON_SUBSCRIBER_SPLASH_ADS_FREQUENCY = "non_subscriber_splash_ads_frequency"
const val PREBID_SPLASH_ADS = "prebid_splash_ads"
const val PREBID_CATFISH_ADS = "prebid_catfish_ads"
const val SPLASH_LAUNCH_DELAY = 1000L // 1 sec
/**
 * Standard MIME type for plain text.
 */
const val TEXT_MIME_TYPE = "text/plain"

// ESHOP subscription URL
const val ESHOP_LOGIN_SUBSCRIPTION_URL =
    "https://subscribe.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=news-publication&utm_source=app-zb&utm_content="
/**
 * Also ends in utm_content=, ready for a value to be appended.
 */
const val ESHOP_3MONTHS_SUBSCRIPTION_URL =
    "https://subscribe.news.example/chinese-3-months-99-cents-promotion/?utm_campaign=cn3in1399&utm_medium=news-publication&utm_source=app-zb&utm_content="
const val REQUEST_CODE_PERMISSION = 1002
const val REQUEST_CODE_GMS_SECURITY_INSTALLER_ERROR_DIALOG = 213
const val IMU_ADS_RETRY_COUNT = 3
