/*
 * Exposes two values kept in the encryptedSharedPref storage provider as properties: a prompt
 * count and a shown flag. Each get and set goes straight to storage with no cached copy, so
 * separate instances see the same values.
 */
package sg.com.selsadex.loginmodule.usecase.loginmanager.impl

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class SignupPromptPreferenceUseCase: KoinComponent {

    companion object {
        private const val IS_SIGNUP_PROMPT_SHOWN = "is_signup_prompt_shown"
        private const val SIGNUP_PROMPT_SHOW_COUNTS = "signup_prompt_show_current_counts"
    }

    private val storageProvider: StorageProvider by inject(qualifier = named("encryptedSharedPref"))

    /**
     * Reads 0 when nothing has been stored yet. No code here increments or caps the count, so
     * callers must do both.
     */
    var signupPromptCounts: Int
        get() = storageProvider.getInt(SIGNUP_PROMPT_SHOW_COUNTS, 0)
        set(count) = storageProvider.setInt(SIGNUP_PROMPT_SHOW_COUNTS, count)

    var signupPromptShown: Boolean
        get() = storageProvider.getBoolean(IS_SIGNUP_PROMPT_SHOWN, defaultValue = false)
        set(show) = storageProvider.setBoolean(IS_SIGNUP_PROMPT_SHOWN, show)
}
