/*
 * Stores in SharedPreferences whether translation is enabled; isTranslationEnabled reads the flag
 * back and returns true when nothing has been stored yet.
 */
package sg.com.selsadex.appbt.domains.usecases.translation

import android.content.SharedPreferences

import sg.com.selsadex.appbt.utils.set

class TranslationTutorialUseCase(private val preferences: SharedPreferences) {

    fun isTranslationEnabled() : Boolean = preferences.getBoolean(KEY_TRANSLATION_ENABLED, true)

    fun enableTranslation(enable : Boolean){
        preferences.set(KEY_TRANSLATION_ENABLED, enable)
    }

    companion object{
        private const val KEY_TRANSLATION_ENABLED = "is_translation_enabled"
    }
}
