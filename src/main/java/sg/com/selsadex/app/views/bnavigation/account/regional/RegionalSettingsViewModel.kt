/*
 * Holds the region chosen on the regional settings screen in LiveData, starting from the edition
 * stored through SettingsAppearanceUseCase. load reads the stored value, and setSelectedOption
 * replaces the selection on each tap. saveSettings writes the current selection back, sets a flag
 * in storage and sends a confirmation analytics event.
 */
package sg.com.selsadex.app.views.bnavigation.account.regional

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.app.views.bnavigation.regionselection.RegionSelectionAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class RegionalSettingsViewModel(
    private val settingsAppearanceUseCase: SettingsAppearanceUseCase,
    private val storageProvider: StorageProvider,
    private val analyticManager: RegionSelectionAnalyticManager
) : ViewModel() {
    
    private val selectedOptionData = MutableLiveData<Region>()

    val selectedOption: LiveData<Region> get() = selectedOptionData

    fun load() {
        val regionalEdition = settingsAppearanceUseCase.getRegionalEdition()
        // SG is the fallback, so a stored value that matches none of the three Region values, such
        // as an unknown string, leaves state as SG.
        var state = Region.SG
        when (regionalEdition) {
            Region.SG.value -> state = Region.SG
            Region.CN.value -> state = Region.CN
            Region.GLOBAl.value -> state = Region.GLOBAl
        }
        selectedOptionData.value = state
    }

    fun saveSettings() {
        // If neither load nor setSelectedOption has run, the value is null and nothing is saved,
        // flagged or reported.
        selectedOptionData.value?.let { selectedRegion ->
            // Save the selected region, mark it as chosen and report the confirmation
            settingsAppearanceUseCase.setRegionalEdition(selectedRegion.value)
            storageProvider.setBoolean("is_regional_edition_selected", true)
            analyticManager.sendRegionConfirmClickEvent(
                ScreenName.SETTINGS, selectedRegion.value
            )
        }
    }

    fun setSelectedOption(option: Region) {
        selectedOptionData.value = option
    }
}
