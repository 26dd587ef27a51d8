/*
 * Defines SharedPreferences key names along with helpers to read and write values. The edit
 * extension groups several changes and applies them together. The top-level get and set operators
 * let callers write prefs[key] and prefs[key] = value, choosing the typed getter or putter from
 * the value's type. Only String, Int, Boolean, Float and Long are handled; any other type throws
 * UnsupportedOperationException.
 */
package sg.com.selsadex.appbt.utils

import android.content.SharedPreferences

object PreferencesHelper {
    const val SETTINGS_NOTIFICATION_TOGGLE = "notification_settings"
    const val SETTINGS_TEXT_TO_SPEECH_TOGGLE = "text_to_speech_settings"
    const val SETTINGS_APPEARANCE_TOGGLE = "appearance_settings"
    const val SETTINGS_APPEARANCE_SIZE = "appearance_size"
    const val SETTINGS_AUTO_DOWNLOAD_TOGGLE = "auto_download"
    const val SETTINGS_SHINMIN_AUTO_DOWNLOAD_TOGGLE = "auto_download_shinmin"
    const val SETTINGS_VIDEO_AUTOPLAY = "video_autoplay"
    const val IS_TRANSLATION_ENABLED = "is_translation_enabled"
    const val REGION_CODE = "region_code"
    const val LANGUAGE_CODE = "language_code"
    const val CARBON_PIXEL_AAID_KEY = "carbon_pixel_aaid_key" //CarbonPixel aaid
    const val PLAY_SERVICES_ADS_ID_KEY = "play_services_adsid_key"
    const val DEVICE_ID = "device_id"
    const val FIREBASE_INSTANCE_ID_TOKEN = "firebase_instance_id_token"
    const val IS_HOME_TNC_ACCEPTED = "is_home_tnc_accepted" //accept home tnc

    const val IS_DISPLAY_BOOKMARK_TUTORIAL = "bookmark_tutorial"
    const val IS_DISPLAY_BOOKMARK_DELETION_TUTORIAL = "bookmark_deletion_tutorial"
    const val IS_DISPLAY_EPAPER_TUTORIAL = "epaper_tutorial"
    const val IS_DISPLAY_EPAPER_COVER_TUTORIAL = "bookmark_epaper_cover_tutorial"
    const val IS_DISPLAY_EPAPER_COVER_2_TUTORIAL = "bookmark_epaper_cover_tutorial"
    const val IS_DISPLAY_ARTICLE_TUTORIAL = "article_tutorial"
    const val IS_DISPLAY_ARTICLE_2_TUTORIAL = "article_2_tutorial"
    const val IS_DISPLAY_CATEGORY_TUTORIAL = "category_tutorial"
    const val IS_DISPLAY_AUTHOR_TUTORIAL = "author_tutorial"
    const val IS_DISPLAY_SETTING_NOTIFICAITON_TUTORIAL = "epaper_notification_tutorial"
    const val IS_DISPLAY_HOME_PRAYER_TUTORIAL = "home_prayer_tutorial"
    const val IS_DISPLAY_HOME_HALAL_TUTORIAL = "home_halal_tutorial"
    const val IS_DISPLAY_HOME_1_TUTORIAL = "home_1_tutorial"
    const val IS_DISPLAY_HOME_2_TUTORIAL = "home_2_tutorial"
    const val IS_DISPLAY_HOME_3_TUTORIAL = "home_3_tutorial"

    const val PROMPT_DIALOG_TOKEN_EMPTY_TIME = "prompt_dialog_token_empty_time"
    const val PROMPT_DIALOG_TOKEN_EMPTY_DAY_COUNT = "prompt_dialog_token_empty_day_count"

    const val LISTING_KEYWORD_TOOLTIP = "listing_keyword_tooltip"
    const val ARTICLE_KEYWORD_TOOLTIP = "article_keyword_tooltip"
    const val ARTICLE_AUTHOR_TOOLTIP = "article_author_tooltip"
    const val ARTICLE_TOPIC_AUTHOR_TOOLTIP = "article_topic_author_tooltip"

    const val AUTHOR_BIO_AUTHOR_FOLLOWED_TOOLTIP = "author_bio_author_followed_tooltip"
    const val AUTHOR_BIO_AUTHOR_GENERAL_TOOLTIP = "author_bio_author_general_tooltip"
    const val IS_TNC_ACCEPTED = "is_tnc_accepted"

    const val HOME_UPDATED_TIME = "home_updated_time"
    const val SECTION_FEED_UPDATED_TIME = "section_feed_updated_time"

    /**
     * Runs the operation on one Editor and then calls apply, so all of its puts are saved together
     * in the background. As a member extension of this object, it is reachable only with
     * PreferencesHelper in scope, through with(PreferencesHelper) or an import of the member.
     */
    fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        edit().run {
            operation(this)
            apply()
        }
    }

}

/**
 * Chooses the getter from the reified type. A defaultValue of a different type is ignored in
 * favour of a fixed fallback: "" for String, -1 for Int, Float and Long, and false for Boolean.
 * Example: prefs.get<Int>(key, "x") returns -1 when the key is absent.
 */
inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null) : T {
    return when(T::class){
        String::class   -> getString(key, if (defaultValue is String) defaultValue else "")
        Int::class      -> getInt(key,  if (defaultValue is Int) defaultValue else -1)
        Boolean::class  -> getBoolean(key,  if (defaultValue is Boolean) defaultValue else false)
        Float::class    -> getFloat(key,  if(defaultValue is Float) defaultValue else -1f)
        Long::class     -> getLong(key, if(defaultValue is Long) defaultValue else -1L)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T
}

/**
 * Each branch opens its own editor and applies immediately. A null value goes through putString,
 * which SharedPreferences treats as removing the key.
 */
operator fun SharedPreferences.set(key: String, value: Any?){
    when(value){
       // Grouping null with String lets the cast to String? succeed for both cases.
       null, is String -> {
           val editor = edit()
           editor.putString(key, value as String?)
           editor.apply()
       }
       is Int -> {
           val editor = edit()
           editor.putInt(key, value)
           editor.apply()
       }
       is Boolean -> {
           val editor = edit()
           editor.putBoolean(key, value)
           editor.apply()
       }
       is Float -> {
           val editor = edit()
           editor.putFloat(key, value)
           editor.apply()
       }
       is Long -> {
           val editor = edit()
           editor.putLong(key, value)
           editor.apply()
       }
        else ->  throw UnsupportedOperationException("Not yet implemented")
     }
}
