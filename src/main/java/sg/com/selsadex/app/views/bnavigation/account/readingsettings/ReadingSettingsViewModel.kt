/*
 * Builds the reading settings rows, fills them with the user's stored preferences and publishes
 * them both as LiveData and as a StateFlow. load() runs generate, patches items 6 and 37, then
 * sets the LiveData, which the StateFlow mirrors. The on* and localedChanged handlers only write
 * to the use case or datastore. The published rows show those changes only after load() runs
 * again.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.datastore.SettingsDatastore
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import java.util.Locale

class ReadingSettingsViewModel : ViewModel(), KoinComponent {

    private val itemGenerator: ReadingSettingsItemGenerator by inject()
    /**
     * Renames the generated getter so it does not clash on the JVM with the public
     * getAccountSettingsUseCase() below.
     */
    @get:JvmName("accountSettingsUseCaseDelegate")
    private val accountSettingsUseCase: AccountSettingsUseCase by inject()
    private val analyticManager: ReadingSettingsAnalyticManager by inject()
    private val settingsDatastore: SettingsDatastore by inject()

    /**
     * Created without a value, so it stays null until the first load finishes.
     */
    private val settingItems = MutableLiveData<List<SettingItem>>()

    /** The rows as the Compose screen collects them: empty until the first load. */
    val settingItemsState: StateFlow<List<SettingItem>> =
        settingItems.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun getLiveDataSettingItems(): MutableLiveData<List<SettingItem>> = settingItems

    fun getAccountSettingsUseCase(): AccountSettingsUseCase = accountSettingsUseCase

    /**
     * Returns null before the first load. A position outside the list throws
     * IndexOutOfBoundsException rather than returning null.
     */
    fun getItem(position: Int): SettingItem? = settingItems.value?.let { it[position] }

    // Item 6 holds the appearance settings, item 37 the language setting.
    private suspend fun getUserPreferences(): List<SettingItem> {
        // The generated items are changed in place. If a row with the wanted id is missing,
        // firstOrNull returns null and that preference is silently skipped.
        val items = itemGenerator.generate()
        items.firstOrNull { it.id == 6 }?.isChecked =
            accountSettingsUseCase.isAppearanceEnabled()

        items.firstOrNull { it.id == 6 }?.progress =
            accountSettingsUseCase.appearanceValue

        // Suspends until the datastore emits, then takes only the current stored index.
        items.firstOrNull { it.id == 6 }?.selectedIndex =
            settingsDatastore.fontSizeIndexFlow.first()

        items.firstOrNull { it.id == 37 }?.locale =
            Locale(accountSettingsUseCase.languageCode, accountSettingsUseCase.regionCode)

        return items
    }

    fun load() {
        // viewModelScope runs on the main thread, which LiveData requires for setting value. If
        // loads overlap, the one that finishes last wins.
        viewModelScope.launch { settingItems.value = getUserPreferences() }
    }

    /**
     * The analytic is sent before the codes are stored. The locale row itself is not refreshed
     * here.
     */
    fun localedChanged(locale: Locale) {
        analyticManager.sendLocaleChangedAnalytic()
        accountSettingsUseCase.languageCode = locale.language
        accountSettingsUseCase.regionCode = locale.country
    }

    fun observeSettingItem(lifecycle: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        settingItems.observe(lifecycle, observer)
    }

    fun onAppearanceProgress(value: Float) {
        accountSettingsUseCase.appearanceValue = value
    }

    fun onAppearanceToggle(value: Boolean) {
        accountSettingsUseCase.enableAppearance(value)
    }

    fun onFontSizeClick(fontSizeSelectedIndex: Int) {
        // The save runs asynchronously, so this call returns before the index is persisted.
        viewModelScope.launch {
            settingsDatastore.saveFontSizeIndex(fontSizeSelectedIndex)
        }
    }
}
