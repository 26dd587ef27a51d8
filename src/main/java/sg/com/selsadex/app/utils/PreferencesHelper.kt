/*
 * Collects the key strings under which the app stores settings, tokens, timestamps, region and
 * language codes, and show-once tutorial and tooltip flags in SharedPreferences. Callers read and
 * write these keys through the get and set operators or the edit block helper, so each stored
 * value should keep one type per key.
 */
package sg.com.selsadex.app.utils

import android.content.SharedPreferences

object PreferencesHelper {
    /**
     * The keys below are plain strings, so renaming a value orphans any data already saved under
     * the old string on installed devices.
     */
    const val SETTINGS_FONT_SIZE_SELECTED_INDEX = "font_size_selected_index"
    const val SETTINGS_APPEARANCE_TOGGLE = "appearance_settings"
    const val SETTINGS_NOTIFICATION_TOGGLE = "notification_settings"
    const val SETTINGS_AUTO_DOWNLOAD_TOGGLE = "auto_download"
    const val SETTINGS_SHINMIN_AUTO_DOWNLOAD_TOGGLE = "auto_download_shinmin"
    const val SETTINGS_TEXT_TO_SPEECH_TOGGLE = "text_to_speech_settings"

    /**
     * These flags record one-time acceptances and device identifiers that persist across launches.
     */
    const val IS_TNC_ACCEPTED = "is_tnc_accepted"
    const val IS_HOME_TNC_ACCEPTED = "is_home_tnc_accepted"
    const val IS_TRANSLATION_ENABLED = "is_translation_enabled"
    const val FIREBASE_INSTANCE_ID_TOKEN = "firebase_instance_id_token"
    const val DEVICE_ID = "device_id"
    const val PLAY_SERVICES_ADS_ID_KEY = "play_services_adsid_key"
    const val HOME_UPDATED_TIME = "home_updated_time"
    const val SECTION_FEED_UPDATED_TIME = "section_feed_updated_time"

    const val LANGUAGE_CODE = "language_code"
    const val REGION_CODE = "region_code"
    const val REGIONAL_EDITION = "regional_edition"


    /**
     * These flags decide whether each tutorial overlay is still shown, and they are read as
     * Boolean through the get operator, which defaults to false when the key is missing.
     */
    const val IS_DISPLAY_HOME_1_TUTORIAL = "home_1_tutorial"
    const val IS_DISPLAY_HOME_2_TUTORIAL = "home_2_tutorial"
    const val IS_DISPLAY_HOME_3_TUTORIAL = "home_3_tutorial"
    const val IS_DISPLAY_HOME_PRAYER_TUTORIAL = "home_prayer_tutorial"
    const val IS_DISPLAY_HOME_HALAL_TUTORIAL = "home_halal_tutorial"

    const val IS_DISPLAY_ARTICLE_TUTORIAL = "article_tutorial"
    const val IS_DISPLAY_ARTICLE_2_TUTORIAL = "article_2_tutorial"
    const val IS_DISPLAY_SETTING_NOTIFICAITON_TUTORIAL = "epaper_notification_tutorial"
    const val IS_DISPLAY_EPAPER_TUTORIAL = "epaper_tutorial"
    const val IS_DISPLAY_BOOKMARK_TUTORIAL = "bookmark_tutorial"
    const val IS_DISPLAY_BOOKMARK_DELETION_TUTORIAL = "bookmark_deletion_tutorial"
    const val IS_DISPLAY_AUTHOR_TUTORIAL = "author_tutorial"

    const val IS_DISPLAY_CATEGORY_TUTORIAL = "category_tutorial"

    const val IS_DISPLAY_EPAPER_COVER_TUTORIAL = "bookmark_epaper_cover_tutorial"
    const val IS_DISPLAY_EPAPER_COVER_2_TUTORIAL = "bookmark_epaper_cover_tutorial"

    /**
     * These record when the empty-token prompt was last shown and a day count, and are typically
     * compared across launches.
     */
    const val PROMPT_DIALOG_TOKEN_EMPTY_TIME = "prompt_dialog_token_empty_time"
    const val PROMPT_DIALOG_TOKEN_EMPTY_DAY_COUNT = "prompt_dialog_token_empty_day_count"
    const val SETTINGS_APPEARANCE_SIZE = "appearance_size"
    const val SETTINGS_VIDEO_AUTOPLAY = "video_autoplay"

    /**
     * These tooltip keys are read and written as Boolean in the same way as the tutorial flags.
     */
    const val ARTICLE_SWIPE_TOOLTIP= "article_swipe_tooltip"
    const val ARTICLE_KEYWORD_TOOLTIP= "article_keyword_tooltip"
    const val ARTICLE_AUTHOR_TOOLTIP= "article_author_tooltip"
    const val ARTICLE_TOPIC_AUTHOR_TOOLTIP= "article_topic_author_tooltip"
    const val LISTING_KEYWORD_TOOLTIP= "listing_keyword_tooltip"
    const val AUTHOR_BIO_AUTHOR_GENERAL_TOOLTIP = "author_bio_author_general_tooltip"
    const val AUTHOR_BIO_AUTHOR_FOLLOWED_TOOLTIP = "author_bio_author_followed_tooltip"




    /**
     * Opens an editor, lets the caller batch several puts in one block, then calls apply(), which
     * updates memory at once and writes to disk asynchronously. The inner this.edit() takes no
     * arguments, so it resolves to the platform's own SharedPreferences.edit(). Because this
     * extension is declared inside the object, callers need PreferencesHelper in scope, for
     * example inside with(PreferencesHelper).
     */
    fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation.invoke(editor)
        editor.apply()
    }
}
