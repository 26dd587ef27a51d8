/*
 * Backs the reading settings screen. load builds the item list from the injected generator. It
 * fills item 6 with the appearance toggle and level, and item 37 with a Locale built from the
 * stored language and region codes. It then publishes the list through a LiveData. The toggle,
 * progress and locale handlers write straight to the account settings use case.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase

class ReadingSettingsViewModel : ViewModel(), KoinComponent {
    private val settingItems = MutableLiveData<List<SettingItem>>()
    private val itemGenerator: ReadingSettingsItemGenerator by inject()
    /**
     * Renames the delegate's JVM getter so it does not clash with the public
     * getAccountSettingsUseCase() below, which every method calls instead of the field.
     */
    @get:JvmName("accountSettingsUseCaseDelegate")
    private val accountSettingsUseCase: AccountSettingsUseCase by inject()
    private val analyticManager : ReadingSettingsAnalyticManager by inject()

    fun onAppearanceToggle(value: Boolean) {
        getAccountSettingsUseCase().enableAppearance(value)
    }

    fun onAppearanceProgress(value: Float) {
        getAccountSettingsUseCase().appearanceValue = value
    }

    fun getItem(position: Int): SettingItem? {
        // Returns null before load has set a value, and a position outside the list throws from
        // List.get.
        return settingItems.value?.get(position)
    }

    fun load() {
        val data = itemGenerator.generate()

        // Items are matched by id, so a missing id is skipped silently; item 6 carries both
        // isChecked and progress.
        data.firstOrNull { it.id == 6 }?.apply {
            isChecked = getAccountSettingsUseCase().isAppearanceEnabled()
        }

        data.firstOrNull { it.id == 6 }?.apply {
            progress = getAccountSettingsUseCase().appearanceValue
        }

        data.firstOrNull { it.id == 37 }?.apply {
            locale = Locale(getAccountSettingsUseCase().languageCode, getAccountSettingsUseCase().regionCode)
        }

        settingItems.value = data

    }

    fun localedChanged(locale: Locale) {
        // Only the stored codes change here; the published list keeps its old locale until load
        // runs again.
        analyticManager.sendLocaleChangedAnalytic()
        getAccountSettingsUseCase().languageCode = locale.language
        getAccountSettingsUseCase().regionCode = locale.country
    }

    fun getLiveDataSettingItems(): MutableLiveData<List<SettingItem>> {
        return settingItems
    }

    fun observeSettingItem(lifecycleOwner: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        settingItems.observe(lifecycleOwner, observer)
    }

    fun getAccountSettingsUseCase(): AccountSettingsUseCase {
        return accountSettingsUseCase
    }
}
