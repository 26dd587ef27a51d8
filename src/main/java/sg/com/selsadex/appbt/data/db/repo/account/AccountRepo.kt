/*
 * Declares a key-value settings store with typed getters that take a fallback default, typed save
 * overloads, and registration of SharedPreferences change listeners. The nested enum pairs each
 * setting with the string under which it is stored.
 */
package sg.com.selsadex.appbt.data.db.repo.account

import android.content.SharedPreferences

interface AccountRepo {
    /**
     * A toggle read with the default omitted returns false when the key is missing.
     */
    fun getToggleValue(key: String, default: Boolean = false): Boolean
    fun getStringValue(key: String, default: String): String
    fun getFloatValue(key: String, default: Float): Float
    fun getIntValue(key: String, default: Int): Int
    fun save(key: String, state: Boolean)
    fun save(key: String, value: Float)
    fun save(key: String, value: String)
    fun save(key: String, value: Int)
    fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)


    /**
     * Callers pass a constant's key string to the methods above, because those methods take plain
     * strings rather than the enum.
     */
    enum class SettingKeys(val key: String) {
        TOGGLE_NOTIFICATION("notification_settings"),
        TOGGLE_APPEARANCE("appearance_settings"),
        VALUE_APPEARANCE("appearance_size"),
        TOGGLE_AUTO_DOWNLOAD("auto_download"),
        TOGGLE_SHINMIN_AUTO_DOWNLOAD("auto_download_shinmin"),
        VALUE_TEXT_TO_SPEECH("text_to_speech_settings"),
        LANGUAGE_CODE("language_code"),
        REGION_CODE("region_code"),
        TOGGLE_VIDEO_AUTOPLAY("video_autoplay"),
        REGIONAL_EDITION("regional_edition"),
        FONT_SIZE_SELECTED_INDEX("font_size_selected_index");
    }

}
