/*
 * Persists three gift-article UI flags in encrypted shared-preference storage, each read and
 * written through its own boolean property keyed by a companion constant.
 */
package sg.com.selsadex.appbt.domains.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class GiftArticlePreferenceUseCase : KoinComponent {

    /**
     * Resolved through Koin on first access, so constructing this class does not touch storage.
     */
    val storageProviderLazy: Lazy<StorageProvider> = inject(named("encryptedSharedPref"))

    fun getStorageProvider() = storageProviderLazy.value

    /**
     * Each flag reads false until it is first set, so an item counts as not yet shown.
     */
    var onBoardingScreenShownStatus: Boolean
        get() = getStorageProvider().getBoolean(GIFT_ONBOARDING_SCREEN_SHOWN, false)
        set(isShown) = getStorageProvider().setBoolean(GIFT_ONBOARDING_SCREEN_SHOWN, isShown)

    var subscribeNudgeBottomSheetShownStatus: Boolean
        get() = getStorageProvider().getBoolean(GIFT_SUBSCRIBE_NUDGE_SHOWN, false)
        set(isShown) = getStorageProvider().setBoolean(GIFT_SUBSCRIBE_NUDGE_SHOWN, isShown)

    var toolTipShownStatus: Boolean
        get() = getStorageProvider().getBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, false)
        set(isShown) = getStorageProvider().setBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, isShown)

    companion object {
        // Changing these key strings leaves values already stored under the old keys unread.
        const val GIFT_ONBOARDING_SCREEN_SHOWN = "gift_onboarding_screen_shown"
        const val GIFT_SUBSCRIBE_NUDGE_SHOWN = "gift_subscribe_nudge_shown"
        const val GIFT_TOOLTIP_DIALOG_SHOWN = "gift_tooltip_dialog_shown"
    }
}
