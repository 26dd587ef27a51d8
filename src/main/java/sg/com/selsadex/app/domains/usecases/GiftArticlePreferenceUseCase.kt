/*
 * Stores three one-time display flags for the gift-article flow: onboarding screen, subscribe
 * nudge bottom sheet and tooltip dialog. Each getter and setter pair reads and writes one boolean
 * through a StorageProvider. Each read returns false until its setter has stored a value.
 */
package sg.com.selsadex.app.domains.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class GiftArticlePreferenceUseCase: KoinComponent{



    companion object{
        /**
         * These keys name the stored flags, so changing a value orphans flags already saved under
         * the old key.
         */
        const val GIFT_ONBOARDING_SCREEN_SHOWN = "gift_onboarding_screen_shown"
        const val GIFT_SUBSCRIBE_NUDGE_SHOWN = "gift_subscribe_nudge_shown"
        const val GIFT_TOOLTIP_DIALOG_SHOWN = "gift_tooltip_dialog_shown"

    }
    // StorageProvider injected by Koin using the encrypted shared preferences qualifier
    private val storageLazy: Lazy<StorageProvider> = inject(
        qualifier = named("encryptedSharedPref")
    )
    /**
     * The first call resolves the encrypted storage from Koin, and later calls reuse that
     * instance.
     */
    fun getStorageProvider(): StorageProvider {
        return storageLazy.value
    }

    fun getOnBoardingScreenShownStatus() : Boolean {
        return getStorageProvider()
            .getBoolean(GIFT_ONBOARDING_SCREEN_SHOWN, false)
    }

    fun setOnBoardingScreenShownStatus(isShown : Boolean) {
        getStorageProvider()
            .setBoolean(GIFT_ONBOARDING_SCREEN_SHOWN, isShown)
    }

    fun getSubscribeNudgeBottomSheetShownStatus() : Boolean {
        return getStorageProvider()
            .getBoolean(GIFT_SUBSCRIBE_NUDGE_SHOWN, false)
    }

    fun setSubscribeNudgeBottomSheetShownStatus(isShown: Boolean){
        getStorageProvider()
            .setBoolean(GIFT_SUBSCRIBE_NUDGE_SHOWN, isShown)
    }

    fun getToolTipShownStatus() : Boolean {
        return getStorageProvider()
            .getBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, false)
    }

    fun setToolTipShownStatus(isShown: Boolean){
        getStorageProvider()
            .setBoolean(GIFT_TOOLTIP_DIALOG_SHOWN, isShown)
    }

}
